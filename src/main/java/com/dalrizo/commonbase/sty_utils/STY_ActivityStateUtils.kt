/*
 * Reports whether an Activity is usable: true only when it is neither destroyed nor finishing.
 */
package com.dalrizo.commonbase.sty_utils

import android.app.Activity

/**
 * desc   : 判断页面是否被销毁
 */
class STY_ActivityStateUtils {
    fun activityState(activity: Activity): Boolean {
        return !activity.isDestroyed && !activity.isFinishing
    }
}
