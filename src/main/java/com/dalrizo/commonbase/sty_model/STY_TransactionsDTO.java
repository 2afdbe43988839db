/*
 * Describes one transaction as a mutable bean: creation and update times, currency code and rate,
 * payment method, a type string and a nested TotalDTO holding the amount. All fields start null,
 * and the accessors store and return values as given with no parsing, so the times and the
 * currency rate stay raw strings.
 */
package com.dalrizo.commonbase.sty_model;

import androidx.annotation.Nullable;

public final class STY_TransactionsDTO {
    
    /**
     * Raw string that nothing here parses, so ordering transactions by time needs the caller to
     * parse both values in a common format.
     */
    @Nullable
    private String created_at;
    @Nullable
    private String currency_code;
    /**
     * A String here, whereas TotalDTO.rate is a Double, so the same rate can appear in two forms
     * that this class never reconciles.
     */
    @Nullable
    private String currency_rate;
    @Nullable
    private String payment_method;
    /**
     * Replaced wholesale by setTotal; the getter hands back the stored instance itself, so edits
     * made through it are seen by this transaction.
     */
    @Nullable
    private TotalDTO total;
    @Nullable
    private String type;
    @Nullable
    private String updated_at;

    @Nullable
    public final String getCreated_at() {
        return created_at;
    }

    @Nullable
    public final String getCurrency_code() {
        return currency_code;
    }

    @Nullable
    public final String getCurrency_rate() {
        return currency_rate;
    }

    @Nullable
    public final String getPayment_method() {
        return payment_method;
    }

    @Nullable
    public final TotalDTO getTotal() {
        return total;
    }

    @Nullable
    public final String getType() {
        return type;
    }

    @Nullable
    public final String getUpdated_at() {
        return updated_at;
    }

    public final void setCreated_at(@Nullable String created_at) {
        this.created_at = created_at;
    }

    public final void setCurrency_code(@Nullable String currency_code) {
        this.currency_code = currency_code;
    }

    public final void setCurrency_rate(@Nullable String currency_rate) {
        this.currency_rate = currency_rate;
    }

    public final void setPayment_method(@Nullable String payment_method) {
        this.payment_method = payment_method;
    }

    public final void setTotal(@Nullable TotalDTO total) {
        this.total = total;
    }

    public final void setType(@Nullable String type) {
        this.type = type;
    }

    public final void setUpdated_at(@Nullable String updated_at) {
        this.updated_at = updated_at;
    }

    
    /**
     * Same fields as STY_TotalsDTO.ValueDTO but a separate type, so a value of one cannot be
     * assigned to the other without copying field by field.
     */
    public static final class TotalDTO {
        
        @Nullable
        private String code;
        @Nullable
        private String price;
        @Nullable
        private Double price_value;
        /**
         * Boxed Double; unboxing a null rate throws NullPointerException.
         */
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
