/*
 * Scrolls the dialog's scroll view to tpView.top minus tpView.height, e.g. 500 and 100 give 400,
 * or to 0 when top is not above height.
 */
package com.dalrizo.commonbase.sty_utils

import android.view.View

class AddressTabScroll2 (private val tpView: View,
    private val dialog: STY_AddressSelectDialog
) : Function1<STY_MyCoroutineScope,Unit>{
    override fun invoke(it: STY_MyCoroutineScope){

                if(tpView.top > tpView.height){
                    dialog._scrollView?.scrollTo(0,tpView.top- tpView.height)
                }else{
                    dialog._scrollView?.scrollTo(0,0)
                }
            }
    }
