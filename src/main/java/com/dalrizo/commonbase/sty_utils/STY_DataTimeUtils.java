/*
 * Converts "yyyy-MM-dd HH:mm:ss" strings to epoch milliseconds in the device's default time zone
 * and derives durations from them.
 */
package com.dalrizo.commonbase.sty_utils;

import java.text.SimpleDateFormat;

public class STY_DataTimeUtils {
    /**
     * 将时间转换成毫秒，解析失败返回0
     */
    public static long datetoTime (String times){
        long time=0L;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss" );
            // Any parse failure, including null input, leaves time at 0, so an unparsable end time
            // makes the intervals negative.
            time = format.parse ( times ).getTime ();
        } catch (Exception e) {
        }
        return time;
    }
    /**
     * 活动时间间隔时间计算：结束时间减开始时间
     */
    public static long timeInterval(String beginning_time,String ending_time){
        return datetoTime(ending_time)-datetoTime(beginning_time);
    }

    /**
     * 距离结束时间的剩余毫秒数
     */
    public static long timeInterval(String ending_time){
        // The result is positive while the end time is still ahead and negative once it has
        // passed.
        return datetoTime(ending_time)-System.currentTimeMillis();
    }
}
