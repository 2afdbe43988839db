/*
 * Parses URI strings with android.net.Uri to return the scheme, the still-encoded authority, or
 * the query parameters as a map. Empty or null input gives "" for the first two and null for the
 * map.
 */
package com.dalrizo.commonbase.sty_utils;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class STY_UriParams {

    /**
     * 获取字符串URI地址scheme
     */
    public static String getUriScheme(String uriStr) {
        if (!TextUtils.isEmpty(uriStr)) {
            return Uri.parse(uriStr).getScheme();
        }
        return "";
    }

    public static String getUriAuthority(String uriStr) {
        if (!TextUtils.isEmpty(uriStr)) {
            return Uri.parse(uriStr).getEncodedAuthority();
        }
        return "";
    }

    /**
     * 获取字符串URI携带参数
     */
    public static Map<String, String> getUriParams(String uriStr) {
        if (!TextUtils.isEmpty(uriStr)) {
            Map<String, String> parameters = new HashMap<>();
            Uri uri = Uri.parse(uriStr);
            LogUtils.wTag("zpan", "=uri= " + uri);
            String zpParamsStr = uri.getEncodedQuery();
            LogUtils.wTag("zpan", "=zpParams= " + zpParamsStr);
            if (!TextUtils.isEmpty(zpParamsStr)) {
                // The query is split by hand, so keys and values stay percent-encoded. Only pieces
                // with exactly one '=' are kept, and a later duplicate key replaces an earlier
                // one. Example: "a=1&b&c=2=3&d=&a=4" yields {a=4}, because String.split drops the
                // trailing empty value of "d=".
                String[] zpParamsArray = zpParamsStr.split("&");
                for (String zpParamStr : zpParamsArray) {
                    String[] valueArray = zpParamStr.split("=");
                    if (valueArray != null && valueArray.length == 2) {
                        LogUtils.wTag("zpan", "=key= " + valueArray[0] + " =value= " + valueArray[1]);
                        parameters.put(valueArray[0], valueArray[1]);
                    }
                }
            }
            LogUtils.wTag("eweewwerew",parameters);
            return parameters;
        }
        return null;
    }

}
