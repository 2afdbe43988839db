/*
 * Holds an error response body: a nullable numeric code, a list of message strings and an optional
 * Debug block with the class, file, line and stack trace lines of the failure. Every field is
 * nullable and starts as null, so each getter can return null whenever that part was not given,
 * and callers must check before use. The nested Debug type is plain state too, filled through its
 * setters or by Gson, whose @SerializedName annotation it uses.
 */
package com.dalrizo.commonbase.sty_model;

import java.util.List;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public final class ErrorMsgDTO {
    @Nullable
    private Integer code;

    @Nullable
    private Debug debug;

    @Nullable
    private List<String> message;

    @Nullable
    public final Integer getCode() {
        return this.code;
    }

    @Nullable
    public final Debug getDebug() {
        return this.debug;
    }

    @Nullable
    public final List<String> getMessage() {
        return this.message;
    }

    public final void setCode(@Nullable Integer code) {
        this.code = code;
    }

    public final void setDebug(@Nullable Debug debug) {
        this.debug = debug;
    }

    public final void setMessage(@Nullable List<String> message) {
        this.message = message;
    }

    public static final class Debug {
        /**
         * The JSON key is "class", which is a Java keyword and can't name a field, so Gson maps it
         * onto debugClass instead.
         */
        @SerializedName("class")
        @Nullable
        private String debugClass;

        @Nullable
        private String file;

        @Nullable
        private Integer line;

        @Nullable
        private List<String> trace;

        @Nullable
        public final String getDebugClass() {
            return this.debugClass;
        }

        @Nullable
        public final String getFile() {
            return this.file;
        }

        @Nullable
        public final Integer getLine() {
            return this.line;
        }

        @Nullable
        public final List<String> getTrace() {
            return this.trace;
        }

        public final void setDebugClass(@Nullable String debugClass) {
            this.debugClass = debugClass;
        }

        public final void setFile(@Nullable String file) {
            this.file = file;
        }

        public final void setLine(@Nullable Integer line) {
            this.line = line;
        }

        public final void setTrace(@Nullable List<String> trace) {
            this.trace = trace;
        }
    }
}
