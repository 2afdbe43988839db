package com.dalrizo.cartcomponent.sty_cartUi.sty_model;

import annotations.Nullable2;

public final class STY_GooglePAy {


    @Nullable2
    private String code;

    @Nullable2
    private STY_GooglePayData data;
    @Nullable2
    private String msg;

    @Nullable2
    public final String getCode() {
        return code;
    }

    public final void setCode(@Nullable2 String code) {
        this.code = code;
    }

    @Nullable2
    public final STY_GooglePayData getData() {
        return this.data;
    }

    public final void setData(@Nullable2 STY_GooglePayData data) {
        this.data = data;
    }

    @Nullable2
    public final String getMsg() {
        return msg;
    }

    public final void setMsg(@Nullable2 String msg) {
        this.msg = msg;
    }


    /**
     * Carries only sessionid. The object itself and its field may both be null.
     */
    public static final class STY_GooglePayData {
        @Nullable2
        private String sessionid;

        @Nullable2
        public final String getSessionid() {
            return this.sessionid;
        }

        public final void setSessionid(@Nullable2 String sessionid) {
            this.sessionid = sessionid;
        }


    }
}
