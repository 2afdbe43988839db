/*
 * Holds process-wide observable holders: a MutableLiveData for one goods list and an
 * STY_SingleLiveEvent for lists of them.
 */
package com.dalrizo.merchandise.sty_utils

import androidx.lifecycle.MutableLiveData
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList

object GoodsLiveData {
    var goodsLiveData = MutableLiveData<STY_GoodList>()
    var goodsListEvent = STY_SingleLiveEvent<MutableList<STY_GoodList>>()
}
