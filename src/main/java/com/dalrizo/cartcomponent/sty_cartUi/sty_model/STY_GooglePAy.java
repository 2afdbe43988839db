/*
 * Holds a reply with code, msg and a nested data part carrying a session id, each reached through
 * nullable getters and setters over private fields. Every field may be null, including data
 * itself. Reading the session id therefore takes two null checks: first on getData(), then on
 * getSessionid().
 */
package com.dalrizo.cartcomponent.sty_cartUi.sty_model;

import androidx.annotation.Nullable;

public final class STY_GooglePAy {


    @Nullable
    private String code;

    @Nullable
    private STY_GooglePayData data;
    @Nullable
    private String msg;

    @Nullable
    public final String getCode() {
        return code;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    @Nullable
    public final STY_GooglePayData getData() {
        return this.data;
    }

    public final void setData(@Nullable STY_GooglePayData data) {
        this.data = data;
    }

    @Nullable
    public final String getMsg() {
        return msg;
    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }


    public static final class STY_GooglePayData {
        @Nullable
        private String sessionid;

        @Nullable
        public final String getSessionid() {
            return this.sessionid;
        }

        public final void setSessionid(@Nullable String sessionid) {
            this.sessionid = sessionid;
        }


    }
}
