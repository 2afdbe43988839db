/*
 * Prefixes a route path with the scheme in uriBase, giving either a Uri or the same text as a
 * String.
 */
package com.dalrizo.commonbase.sty_utils;

import android.net.Uri;

public class STY_ARouterUriConversion {
    public static String uriBase = "Dalrizo://";

    public static Uri conversion(String table) {
        // For example, uriBase plus "/me/push" parses to the scheme, an empty authority and the
        // path /me/push.
        return Uri.parse(uriBase + table);
    }

    /**
     * 路由路径转换为Uri字符串
     */
    public static String conversionStr(String table) {
        return uriBase + table;
    }

}
