package com.dalrizo.commonbase.sty_model;

import java.util.List;

import pm.d_2;

import com.google.gson.annotations.SerializedName;

/**
 * Every field starts null and the setters accept null, so read each one with a null check. message
 * is a list, not one string.
 */
public final class ErrorMsgDTO {
    @d_2
    private Integer code;

    @d_2
    private Debug debug;

    @d_2
    private List<String> message;

    @d_2
    public final Integer getCode() {
        return this.code;
    }

    @d_2
    public final Debug getDebug() {
        return this.debug;
    }

    @d_2
    public final List<String> getMessage() {
        return this.message;
    }

    public final void setCode(@d_2 Integer code) {
        this.code = code;
    }

    public final void setDebug(@d_2 Debug debug) {
        this.debug = debug;
    }

    public final void setMessage(@d_2 List<String> message) {
        this.message = message;
    }

    public static final class Debug {
        /**
         * class is a Java keyword, so the field is named debugClass while the annotation carries
         * the name "class".
         */
        @SerializedName("class")
        @d_2
        private String debugClass;

        @d_2
        private String file;

        /**
         * line is a boxed Integer; unboxing a null one throws NullPointerException.
         */
        @d_2
        private Integer line;

        @d_2
        private List<String> trace;

        @d_2
        public final String getDebugClass() {
            return this.debugClass;
        }

        @d_2
        public final String getFile() {
            return this.file;
        }

        @d_2
        public final Integer getLine() {
            return this.line;
        }

        @d_2
        public final List<String> getTrace() {
            return this.trace;
        }

        public final void setDebugClass(@d_2 String debugClass) {
            this.debugClass = debugClass;
        }

        public final void setFile(@d_2 String file) {
            this.file = file;
        }

        public final void setLine(@d_2 Integer line) {
            this.line = line;
        }

        public final void setTrace(@d_2 List<String> trace) {
            this.trace = trace;
        }
    }
}
