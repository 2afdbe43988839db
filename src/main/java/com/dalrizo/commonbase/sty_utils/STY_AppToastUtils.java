/*
 * These are thin wrappers over blankj ToastUtils. Java picks the CharSequence overload for a lone
 * string, so a text containing % is shown as written. Only calls that pass arguments go to the
 * format overloads.
 */
package com.dalrizo.commonbase.sty_utils;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Short and long toasts from text, a string resource or a format with its arguments.
 */
public class STY_AppToastUtils {

    public static void showShort(CharSequence text) {
        ToastUtils.showShort(text);
    }

    public static void showShort(@StringRes int resId) {
        ToastUtils.showShort(resId);
    }

    public static void showShort(String format, Object... args) {
        ToastUtils.showShort(format, args);
    }

    public static void showLong(CharSequence text) {
        ToastUtils.showLong(text);
    }

    public static void showLong(@StringRes int resId) {
        ToastUtils.showLong(resId);
    }

    public static void showLong(String format, Object... args) {
        ToastUtils.showLong(format, args);
    }
}
