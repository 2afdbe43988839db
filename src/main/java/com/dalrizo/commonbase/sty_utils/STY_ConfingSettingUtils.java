/*
 * Holds fixed settings for outside services: the Google sign-in client ID and the Facebook and
 * Instagram pages that sharing opens in an external browser. The fields are public and not final,
 * so any code can reassign them.
 */
package com.dalrizo.commonbase.sty_utils;

public class STY_ConfingSettingUtils {

    /**
     * 谷歌账号登录客户端ID
     */
    public static String googleSignInRet = "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com";
    /**
     * Facebook分享外部浏览器打开地址
     */
    public static String shareFacebookOpenBrowser = "https://www.facebook.com/exampleshop";
    /**
     * Instagram分享外部浏览器打开地址
     */
    public static String shareInstagramOpenBrowser = "https://www.instagram.com/exampleshop/";
}
