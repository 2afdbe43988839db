/*
 * Holds one app-wide LiveData that carries updated history lists to their observers.
 */
package com.dalrizo.merchandise.utils

import androidx.lifecycle.MutableLiveData
import com.dalrizo.merchandise.sty_ui.sty_modul.STY_GoodListProductsDTO

object TrackProductsHolder {
    var liveData = MutableLiveData<STY_GoodListProductsDTO>()
}
