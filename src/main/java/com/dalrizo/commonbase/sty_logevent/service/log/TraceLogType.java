/*
 * Names the kind of log record, launch, terminate, event or monitor, read through getValue();
 * monitor matches TraceEventType.MONITOR's value.
 */
package com.dalrizo.commonbase.sty_logevent.service.log;

import org.jetbrains.annotations.NotNull;

public enum TraceLogType {
    LAUNCH("launch"),
    TERMINATE("terminate"),
    EVENT("event"),
    MONITOR("monitor");

    @NotNull
    private final String value;

    TraceLogType(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }
}
