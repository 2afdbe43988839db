/*
 * Splits a millisecond duration into days, hours, minutes, seconds and milliseconds. Each part is
 * computed on read from timeStamp, so changing timeStamp updates them all.
 */
package com.dalrizo.commonbase.sty_model

import androidx.annotation.IntRange

class STY_TimeData(@IntRange(from = 0L) l: Long? = null)
{
    private val dayCount: Long = 86400000
    private val hoursCount: Long = 3600000
    private val minuteCount: Long = 60000
    private val secondsCount: Long = 1000


    val day get() = (timeStamp / dayCount).toInt()
    /**
     * Each unit subtracts the larger units already taken. For example, 90061001 ms gives 1 day, 1
     * hour, 1 minute, 1 second and 1 millisecond.
     */
    val hours get() = ((timeStamp - ((day * dayCount))) / hoursCount).toInt()
    val minute get() = ((timeStamp - (((day * dayCount) + (hours * hoursCount))))
            / minuteCount).toInt()
    val seconds get() = (timeStamp - ((day * dayCount) + (hours * hoursCount) + (minute * minuteCount))) / secondsCount
    val millisecond get() = (timeStamp - ((day * dayCount) + (hours * hoursCount) + (minute * minuteCount) + (seconds * secondsCount)))

    @IntRange(from = 0L)
    var timeStamp: Long = l ?: 0

    override fun toString(): String
    {
        return "day:$day hours:$hours minute:$minute seconds:$seconds" +
                " millisecond:$millisecond     timeStamp:$timeStamp"
    }
}
