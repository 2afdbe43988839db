package com.dalrizo.merchandise.utils

import com.dalrizo.commonbase.utils.STY_BaseMutableLiveData
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListProductsDTO

/**
 * One process-wide holder. updateTrackList publishes each post-removal list here with
 * isTrackString "1".
 */
object TrackProductsHolder {
    var liveData = STY_BaseMutableLiveData<STY_GoodListProductsDTO>()
}
