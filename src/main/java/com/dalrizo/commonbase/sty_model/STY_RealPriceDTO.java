/*
 * Holds one price as private nullable fields with getters and setters: a text form (price), a
 * numeric form (price_value), a code, a rate and a value string, none derived from another. It
 * implements Serializable, and all its fields are String or Double.
 */
package com.dalrizo.commonbase.sty_model;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class STY_RealPriceDTO implements Serializable {
    @Nullable
    private String code;
    @Nullable
    private String price;
    /**
     * These are boxed Doubles, so unboxing null throws NullPointerException, and binary floating
     * point cannot hold every decimal amount exactly; for example, 0.1 + 0.2 is not 0.3.
     */
    @Nullable
    private Double price_value;
    @Nullable
    private Double rate;
    @Nullable
    private String value;

    @Nullable
    public final String getCode() {
        return this.code;
    }

    @Nullable
    public final String getPrice() {
        return this.price;
    }

    @Nullable
    public final Double getPrice_value() {
        return this.price_value;
    }

    @Nullable
    public final Double getRate() {
        return this.rate;
    }

    @Nullable
    public final String getValue() {
        return this.value;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    public final void setPrice(@Nullable String price) {
        this.price = price;
    }

    public final void setPrice_value(@Nullable Double price_value) {
        this.price_value = price_value;
    }

    public final void setRate(@Nullable Double rate) {
        this.rate = rate;
    }

    public final void setValue(@Nullable String value) {
        this.value = value;
    }
}
