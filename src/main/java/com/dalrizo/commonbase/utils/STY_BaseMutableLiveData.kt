package com.dalrizo.commonbase.utils

import androidx.lifecycle.MutableLiveData

/**
 * The app's MutableLiveData: process-wide holders (goods lists, tracked products) publish through it.
 */
open class STY_BaseMutableLiveData<T> : MutableLiveData<T>()
