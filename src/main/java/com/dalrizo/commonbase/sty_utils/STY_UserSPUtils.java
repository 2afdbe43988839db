/*
 * Each getInstance call asks SPUtils for the instance of the fixed name, so every caller reads and
 * writes the same file.
 */
package com.dalrizo.commonbase.sty_utils;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's user-level key/value store (login state, tokens, site, language, ...): one named
 * SharedPreferences file behind blankj's SPUtils, so an absent String reads as "", an absent
 * number as -1 and an absent boolean as false.
 */
public class STY_UserSPUtils {
    private static final String SP_NAME = "STY_UserSP";

    public static SPUtils getInstance() {
        return SPUtils.getInstance(SP_NAME);
    }
}
