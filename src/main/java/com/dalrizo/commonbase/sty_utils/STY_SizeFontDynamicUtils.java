/*
 * Returns a text size adjusted by the stored size_font preference, logging that value first. The
 * baseline is kept when the value is 12 or -1 and is otherwise raised by 2, so 14 becomes 16 when
 * 16 is stored.
 */
package com.dalrizo.commonbase.sty_utils;

import com.blankj.utilcode.util.LogUtils;

public final class STY_SizeFontDynamicUtils {
   public final int sizeFontDynamic(int baseline){
       LogUtils.wTag("asddssdadssdadsa", STY_UserSPUtils.getInstance().getFloat("size_font"));

       boolean isBloden = STY_UserSPUtils.getInstance().getFloat("size_font") == 12f;
       isBloden = isBloden || (STY_UserSPUtils.getInstance().getFloat("size_font") == -1f);

       if (isBloden) {
           return baseline;
       }else{
           return baseline + 2;
       }
   }
}
