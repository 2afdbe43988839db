/*
 * Two kinds of exposed data, each carrying the lowercase string returned by getValue, such as
 * advertise for ADS.
 */
package com.dalrizo.commonbase.sty_logevent.entity;

import org.jetbrains.annotations.NotNull;

public enum ExposeDataType {
    ADS("advertise"),
    PRO("product");

    @NotNull
    private final String value;

    ExposeDataType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

}
