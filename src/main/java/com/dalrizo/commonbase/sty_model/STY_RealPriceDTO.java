package com.dalrizo.commonbase.sty_model;

import java.io.Serializable;

import pm.d_2;

/**
 * Carries the price both as text and as a Double. With doubles, 0.1 + 0.2 gives
 * 0.30000000000000004, so sums of price_value can be off in the last digits. No serialVersionUID
 * is declared, so changing members breaks earlier serialized copies.
 */
public final class STY_RealPriceDTO implements Serializable {
    @d_2
    private String code;
    @d_2
    private String price;
    @d_2
    private Double price_value;
    @d_2
    private Double rate;
    @d_2
    private String value;

    @d_2
    public final String getCode() {
        return this.code;
    }

    @d_2
    public final String getPrice() {
        return this.price;
    }

    @d_2
    public final Double getPrice_value() {
        return this.price_value;
    }

    @d_2
    public final Double getRate() {
        return this.rate;
    }

    @d_2
    public final String getValue() {
        return this.value;
    }

    public final void setCode(@d_2 String code) {
        this.code = code;
    }

    public final void setPrice(@d_2 String price) {
        this.price = price;
    }

    public final void setPrice_value(@d_2 Double price_value) {
        this.price_value = price_value;
    }

    public final void setRate(@d_2 Double rate) {
        this.rate = rate;
    }

    public final void setValue(@d_2 String value) {
        this.value = value;
    }
}
