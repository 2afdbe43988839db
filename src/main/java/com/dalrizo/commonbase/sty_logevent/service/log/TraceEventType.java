/*
 * Sorts trace events into four categories, page, behavior, impression and monitor, each read as a
 * lowercase string through getValue().
 */
package com.dalrizo.commonbase.sty_logevent.service.log;

import org.jetbrains.annotations.NotNull;

public enum TraceEventType {

    PAGE("page"),
    BEHAVIOR("behavior"),
    IMPRESSION("impression"),
    MONITOR("monitor");

    @NotNull
    private final String value;

    TraceEventType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
