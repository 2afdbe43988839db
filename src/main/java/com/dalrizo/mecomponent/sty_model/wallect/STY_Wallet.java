package com.dalrizo.mecomponent.sty_model.wallect;

import java.util.List;

import annotations.Nullable2;

/**
 * Wallet payload: credit records, balance entries and two text fields. Every field is nullable and
 * none is given a default, so each getter can return null.
 */
public final class STY_Wallet {
    @Nullable2
    private List<CreditRecord> data;

    @Nullable2
    private List<WalletBalance> balance;

    @Nullable2
    private String faq;

    @Nullable2
    private String protocol;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    @Nullable2
    public final List<CreditRecord> getData() {
        return data;
    }

    public final void setData(@Nullable2 List<CreditRecord> data) {
        this.data = data;
    }

    @Nullable2
    public final List<WalletBalance> getBalance() {
        return balance;
    }

    public final void setBalance(@Nullable2 List<WalletBalance> balance) {
        this.balance = balance;
    }

    @Nullable2
    public final String getFaq() {
        return faq;
    }

    public final void setFaq(@Nullable2 String faq) {
        this.faq = faq;
    }



    @Nullable2
    public final String getProtocol() {
        return protocol;
    }

    public final void setProtocol(@Nullable2 String protocol) {
        this.protocol = protocol;
    }

    /**
     * One credit record. Every value, including the amount, its sign and both timestamps, is kept
     * as a raw String. Nothing here parses or checks it, so callers convert it and must handle
     * null or malformed text.
     */
    public static final class CreditRecord {
        @Nullable2
        private String balance;

        @Nullable2
        private String balance_sign;

        @Nullable2
        private String created_at;

        @Nullable2
        private String currency;

        @Nullable2
        private String expired_at;

        @Nullable2
        private String id;

        @Nullable2
        private String order_no;

        @Nullable2
        private String order_status;

        @Nullable2
        private String refund_type;

        @Nullable2
        private String type;

        @Nullable2
        private String type_desc;

        /**
         * A single String for this record, not the wallet-level balance list of the same name.
         */
        @Nullable2
        public final String getBalance() {
            return balance;
        }

        public final void setBalance(@Nullable2 String balance) {
            this.balance = balance;
        }

        @Nullable2
        public final String getBalance_sign() {
            return balance_sign;
        }

        public final void setBalance_sign(@Nullable2 String balance_sign) {
            this.balance_sign = balance_sign;
        }

        @Nullable2
        public final String getCreated_at() {
            return created_at;
        }

        public final void setCreated_at(@Nullable2 String created_at) {
            this.created_at = created_at;
        }

        @Nullable2
        public final String getCurrency() {
            return currency;
        }

        public final void setCurrency(@Nullable2 String currency) {
            this.currency = currency;
        }

        @Nullable2
        public final String getExpired_at() {
            return expired_at;
        }

        public final void setExpired_at(@Nullable2 String expired_at) {
            this.expired_at = expired_at;
        }

        @Nullable2
        public final String getId() {
            return id;
        }

        public final void setId(@Nullable2 String id) {
            this.id = id;
        }

        @Nullable2
        public final String getOrder_no() {
            return order_no;
        }

        public final void setOrder_no(@Nullable2 String order_no) {
            this.order_no = order_no;
        }

        @Nullable2
        public final String getOrder_status() {
            return order_status;
        }

        public final void setOrder_status(@Nullable2 String order_status) {
            this.order_status = order_status;
        }

        @Nullable2
        public final String getRefund_type() {
            return refund_type;
        }

        public final void setRefund_type(@Nullable2 String refund_type) {
            this.refund_type = refund_type;
        }

        @Nullable2
        public final String getType() {
            return type;
        }

        public final void setType(@Nullable2 String type) {
            this.type = type;
        }

        @Nullable2
        public final String getType_desc() {
            return type_desc;
        }

        public final void setType_desc(@Nullable2 String type_desc) {
            this.type_desc = type_desc;
        }
    }

    /**
     * One balance entry. The amount stays a String beside its currency and status, and formatting
     * and comparison are left to callers.
     */
    public static final class WalletBalance {
        @Nullable2
        private String balance;

        @Nullable2
        private String balanceContent;

        @Nullable2
        private String currency;

        @Nullable2
        private String status;

        @Nullable2
        public final String getBalance() {
            return balance;
        }

        public final void setBalance(@Nullable2 String balance) {
            this.balance = balance;
        }

        @Nullable2
        public final String getBalanceContent() {
            return balanceContent;
        }

        public final void setBalanceContent(@Nullable2 String balanceContent) {
            this.balanceContent = balanceContent;
        }

        @Nullable2
        public final String getCurrency() {
            return currency;
        }

        public final void setCurrency(@Nullable2 String currency) {
            this.currency = currency;
        }

        @Nullable2
        public final String getStatus() {
            return status;
        }

        public final void setStatus(@Nullable2 String status) {
            this.status = status;
        }
    }
}
