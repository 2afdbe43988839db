/*
 * Builds the current month and two-digit year as MM/yy from a calendar fixed to GMT+8, so near the
 * end of a month the result can differ from the device's local date.
 */
package com.dalrizo.commonbase.sty_utils;

import com.blankj.utilcode.util.LogUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * @Description : 当前日期的 月/年 字符串（MM/yy）
 */
public class STY_DataString {
    private static String mYear;

    private static String  mMonth;
    private static String  mDay;
    private static String  mWay;
    public static String StringData() {
        final Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        mYear = String.valueOf(c.get(Calendar.YEAR));
        //月份从0开始，需要+1
        mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
        mDay = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
        mWay = String.valueOf(c.get(Calendar.DAY_OF_WEEK));
        // Characters 2 and 3 of the four-digit year form the two-digit year.
        String substring = mYear.substring(2, 4);
        LogUtils.wTag("DSdssddsa",substring);
        LogUtils.wTag("sadddsdsasd",mMonth);
        // Single-digit months are padded, so month 3 becomes "03" and the result reads 03/yy.
        if (mMonth.length()==1){
            mMonth="0"+mMonth;
        }
        return mMonth+"/"+substring;
    }
}
