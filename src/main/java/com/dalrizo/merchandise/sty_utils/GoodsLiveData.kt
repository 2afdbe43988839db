package com.dalrizo.merchandise.sty_utils

import com.dalrizo.commonbase.utils.STY_BaseMutableLiveData
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodList

/**
 * Shared process-wide; reassigning either var leaves observers on the old instance.
 */
object GoodsLiveData {
    var goodsLiveData = STY_BaseMutableLiveData<STY_GoodList>()
    var goodsListEvent = STY_SingleLiveEvent<List<STY_GoodList>>()
}
