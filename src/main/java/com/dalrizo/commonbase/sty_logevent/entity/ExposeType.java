/*
 * Add or delete action for an exposure, each mapped to the lowercase string that getValue returns.
 */
package com.dalrizo.commonbase.sty_logevent.entity;

import org.jetbrains.annotations.NotNull;

public enum ExposeType {
    ADD("add"),
    DELETE("delete");

    @NotNull
    private final String value;

    ExposeType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

}
