/*
 * Holds a single STY_AutoSharedPreferences, built with the string "STY_SpecialVariable.domain" and
 * a null second argument, reached through INSTANCE.getDomain().
 */
package com.dalrizo.commonbase.sty_utils;

import org.jetbrains.annotations.NotNull;

public final class STY_SpecialVariable {
    @NotNull
    private static final STY_AutoSharedPreferences domain = new STY_AutoSharedPreferences("STY_SpecialVariable.domain", null);
    @NotNull
    public static final STY_SpecialVariable INSTANCE;

    @NotNull
    public final STY_AutoSharedPreferences getDomain() {
        return domain;
    }

    private STY_SpecialVariable() {
    }

    static {
        STY_SpecialVariable instance = new STY_SpecialVariable();
        INSTANCE = instance;
    }
}
