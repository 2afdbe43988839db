/*
 * Counts consecutive clicks: doClick adds one if the click comes within intervalLimit milliseconds
 * of the previous one, otherwise it restarts at 1, and then reports the count.
 */
package com.dalrizo.commonbase.sty_utils

import androidx.annotation.IntRange
import com.dalrizo.commonbase.sty_extension.logWtf

/**
 * 在一定的时间内点击的次数
 * @param- intervalLimit 点击间隔时间(小于等于此值才算是连续点击)
 */
class STY_ClickCountDevice(@IntRange(from = 0) val intervalLimit: Long) {
    //记录上一次点击的时间戳
    private var _lastClickTimestamp: Long = 0
        get() {
            // While no click is counted, this returns the current time, so the first click sees a
            // gap near zero.
            if (_count <= 0) {
                field = STY_Tools.currentTimeMillis()
            }
            return field
        }

    //记录点击次数
    private var _count = 0

    /**
     * 点击事件
     *
     * 点击完成以后，会把当前点击次数回调出来
     */
    fun doClick(callback: (count: Int) -> Unit) {
        val jg = STY_Tools.currentTimeMillis() - _lastClickTimestamp
        //当用户点击的时候，需要判断和上一次点击时间戳
        //一旦用户超过一定的时间，我们就认为用户是新的连续点击周期
        if (jg > intervalLimit) {
            _count = 0
        }
        _count += 1
        _lastClickTimestamp = STY_Tools.currentTimeMillis()
        callback(_count)

        "点击count:${_count} 差值:$jg".logWtf()
    }
}
