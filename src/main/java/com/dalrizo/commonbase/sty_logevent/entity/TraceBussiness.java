/*
 * Business areas a trace event can belong to, each mapped to the string getValue returns. Names
 * and values match except login, whose value is sty_login, so serialise with getValue rather than
 * name().
 */
package com.dalrizo.commonbase.sty_logevent.entity;

import org.jetbrains.annotations.NotNull;

public enum TraceBussiness {
    none("none"),
    home("home"),
    category("category"),
    product("product"),
    search("search"),
    flash("flash"),
    activity("activity"),
    cart("cart"),
    checkout("checkout"),
    pay("pay"),
    order("order"),
    user("user"),
    login("sty_login"),
    adv("adv"),
    nav("nav");

    @NotNull
    private final String value;

    TraceBussiness(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return this.value;
    }

}
