/*
 * Holds one totals entry as a plain mutable bean: an id, a code, a title, a sort number and an
 * untyped comment, plus a nested ValueDTO carrying the amount. Every field starts null, and each
 * getter returns exactly what its setter last stored, with no validation or conversion, so callers
 * must null-check each read.
 */
package com.dalrizo.commonbase.sty_model;

import androidx.annotation.Nullable;

public final class STY_TotalsDTO {
    
    @Nullable
    private String code;
    /**
     * Typed as Object rather than String, so whatever was stored comes back unchanged and callers
     * must check its runtime type before casting.
     */
    @Nullable
    private Object comment;
    @Nullable
    private Integer id;
    /**
     * Boxed Integer, so any ordering by sort has to decide where null entries go; unboxing a null
     * sort throws NullPointerException.
     */
    @Nullable
    private Integer sort;
    @Nullable
    private String title;
    @Nullable
    private ValueDTO value;

    @Nullable
    public final String getCode() {
        return code;
    }

    @Nullable
    public final Object getComment() {
        return comment;
    }

    @Nullable
    public final Integer getId() {
        return id;
    }

    @Nullable
    public final Integer getSort() {
        return sort;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @Nullable
    public final ValueDTO getValue() {
        return value;
    }

    public final void setCode(@Nullable String code) {
        this.code = code;
    }

    public final void setComment(@Nullable Object comment) {
        this.comment = comment;
    }

    public final void setId(@Nullable Integer id) {
        this.id = id;
    }

    public final void setSort(@Nullable Integer sort) {
        this.sort = sort;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setValue(@Nullable ValueDTO value) {
        this.value = value;
    }

    
    /**
     * Amount part of a totals entry; being a static nested class, it can be created without an
     * outer STY_TotalsDTO instance.
     */
    public static final class ValueDTO {
        
        @Nullable
        private String code;
        /**
         * Kept apart from price_value: price is text while price_value is a Double, and nothing
         * here keeps the two consistent.
         */
        @Nullable
        private String price;
        @Nullable
        private Double price_value;
        @Nullable
        private Double rate;
        @Nullable
        private String value;

        @Nullable
        public final String getCode() {
            return code;
        }

        @Nullable
        public final String getPrice() {
            return price;
        }

        @Nullable
        public final Double getPrice_value() {
            return price_value;
        }

        @Nullable
        public final Double getRate() {
            return rate;
        }

        @Nullable
        public final String getValue() {
            return value;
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
}
