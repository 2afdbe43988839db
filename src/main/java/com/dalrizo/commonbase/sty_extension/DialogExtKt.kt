/*
 * Shows or dismisses the dialog only when its showing state calls for it, so repeated calls do
 * nothing.
 */
package com.dalrizo.commonbase.sty_extension

import android.app.Dialog

fun Dialog.showDialog(){
    if(!this.isShowing){
        this.show()
    }
}

fun Dialog.dismissDialog(){
    if(this.isShowing){
        this.dismiss()
    }
}
