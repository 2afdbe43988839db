/*
 * Names the interaction a trace records as click, impression or pageView; pageView is the only
 * value here in camel case.
 */
package com.dalrizo.commonbase.sty_logevent.service.log;

import org.jetbrains.annotations.NotNull;

public enum TraceType {
    CLICK("click"),
    IMPRESSION("impression"),
    PAGE_VIEW("pageView");

    @NotNull
    private final String value;

    TraceType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
