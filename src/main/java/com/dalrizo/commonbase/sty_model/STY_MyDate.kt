/*
 * Wraps a java.util.Date and exposes its local calendar fields as mutable properties. Each getter
 * reads the current Date, not its own backing field. Each setter builds a new Date from the other
 * fields' current values, so setting one field keeps the rest. Values follow java.util.Date rules:
 * year counts from 1900 and month is zero-based.
 */
package com.dalrizo.commonbase.sty_model

import androidx.annotation.IntRange
import java.util.Date

class STY_MyDate(@IntRange(from = 0) l: Long? = null)
{
    /**
     * 时间戳
     */
    @IntRange(from = 0)
    var timeStamp: Long = 0
        get() = curDate.time
        set(value)
        {
            field = value
            // This is the only setter that keeps milliseconds, because it rebuilds from the raw
            // epoch value.
            curDate = Date(field)
        }
    /**
     * 年 月 天 小时 分钟 秒
     */
    private var curDate: Date


    /**
     * 年
     */
    @IntRange(from = 0) var year: Int = 0
        get() = curDate.year
        set(value)
        {
            field = value
            // The six-field Date constructor drops milliseconds and rolls over out-of-range
            // values; for example, month 12 becomes January of the next year.
            curDate = Date(field, month, curDate.date, hours, minute, seconds)
        }


    /**
     * 月
     */
    @IntRange(from = 0) var month: Int = 0
        get() = curDate.month
        set(value)
        {
            field = value
            // Month is zero-based here, so 0 means January.
            curDate = Date(year, field, curDate.date, hours, minute, seconds)
        }

    /**
     * 天
     */
    @IntRange(from = 0) var day: Int = 0
        get() = curDate.date
        set(value)
        {
            field = value
            curDate = Date(year, month, field, hours, minute, seconds)
        }


    /**
     * 小时
     */
    @IntRange(from = 0) var hours: Int = 0
        get() = curDate.hours
        set(value)
        {
            field = value
            curDate = Date(year, month, curDate.date, field, minute, seconds)
        }


    /**
     * 分钟
     */
    @IntRange(from = 0) var minute: Int = 0
        get() = curDate.minutes
        set(value)
        {
            field = value
            curDate = Date(year, month, curDate.date, hours, field, seconds)
        }

    /**
     * 秒
     */
    @IntRange(from = 0) var seconds: Int = 0
        get() = curDate.seconds
        set(value)
        {
            field = value
            curDate = Date(year, month, curDate.date, hours, minute, field)
        }

    init
    {
        // A null argument starts from the current time; otherwise l is epoch milliseconds.
        curDate = l?.let { date -> Date(date) } ?: Date()
    }
}
