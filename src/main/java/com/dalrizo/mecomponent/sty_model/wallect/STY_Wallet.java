/*
 * Holds a wallet payload as plain mutable state: a list of CreditRecord entries, a list of
 * WalletBalance entries, and two free strings, faq and protocol. Every field starts null and stays
 * null until its setter runs. Nothing here validates, parses or derives values, so each getter
 * returns exactly what was last set. The two nested static classes are the element types of the
 * two lists and follow the same pattern of private nullable String fields behind getters and
 * setters. Callers must null-check every getter, including those on the nested records.
 */
package com.dalrizo.mecomponent.sty_model.wallect;

import java.util.List;

import androidx.annotation.Nullable;

/**
 * It has no constructor of its own, so it is created empty and filled through setters, and being
 * final it cannot be subclassed.
 */
public final class STY_Wallet {
    /**
     * Credit entries; null means never set, which callers must tell apart from an empty list.
     */
    @Nullable
    private List<CreditRecord> data;

    /**
     * Balance entries, kept in whatever order the list passed to setBalance has.
     */
    @Nullable
    private List<WalletBalance> balance;

    @Nullable
    private String faq;

    @Nullable
    private String protocol;

    @Nullable
    public final List<CreditRecord> getData() {
        return data;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list show
     * through getData.
     */
    public final void setData(@Nullable List<CreditRecord> data) {
        this.data = data;
    }

    @Nullable
    public final List<WalletBalance> getBalance() {
        return balance;
    }

    /**
     * Same reference semantics as setData: the list passed in is the list getBalance returns.
     */
    public final void setBalance(@Nullable List<WalletBalance> balance) {
        this.balance = balance;
    }

    @Nullable
    public final String getFaq() {
        return faq;
    }

    public final void setFaq(@Nullable String faq) {
        this.faq = faq;
    }



    @Nullable
    public final String getProtocol() {
        return protocol;
    }

    public final void setProtocol(@Nullable String protocol) {
        this.protocol = protocol;
    }

    /**
     * One credit entry in which every field is a String, including balance, created_at and
     * expired_at, so any arithmetic or date comparison needs parsing by the caller and must handle
     * null first.
     */
    public static final class CreditRecord {
        @Nullable
        private String balance;

        @Nullable
        private String balance_sign;

        @Nullable
        private String created_at;

        @Nullable
        private String currency;

        @Nullable
        private String expired_at;

        @Nullable
        private String id;

        @Nullable
        private String order_no;

        @Nullable
        private String order_status;

        @Nullable
        private String refund_type;

        @Nullable
        private String type;

        @Nullable
        private String type_desc;

        @Nullable
        public final String getBalance() {
            return balance;
        }

        public final void setBalance(@Nullable String balance) {
            this.balance = balance;
        }

        @Nullable
        public final String getBalance_sign() {
            return balance_sign;
        }

        public final void setBalance_sign(@Nullable String balance_sign) {
            this.balance_sign = balance_sign;
        }

        @Nullable
        public final String getCreated_at() {
            return created_at;
        }

        public final void setCreated_at(@Nullable String created_at) {
            this.created_at = created_at;
        }

        @Nullable
        public final String getCurrency() {
            return currency;
        }

        public final void setCurrency(@Nullable String currency) {
            this.currency = currency;
        }

        @Nullable
        public final String getExpired_at() {
            return expired_at;
        }

        public final void setExpired_at(@Nullable String expired_at) {
            this.expired_at = expired_at;
        }

        @Nullable
        public final String getId() {
            return id;
        }

        public final void setId(@Nullable String id) {
            this.id = id;
        }

        @Nullable
        public final String getOrder_no() {
            return order_no;
        }

        public final void setOrder_no(@Nullable String order_no) {
            this.order_no = order_no;
        }

        @Nullable
        public final String getOrder_status() {
            return order_status;
        }

        public final void setOrder_status(@Nullable String order_status) {
            this.order_status = order_status;
        }

        @Nullable
        public final String getRefund_type() {
            return refund_type;
        }

        public final void setRefund_type(@Nullable String refund_type) {
            this.refund_type = refund_type;
        }

        @Nullable
        public final String getType() {
            return type;
        }

        public final void setType(@Nullable String type) {
            this.type = type;
        }

        @Nullable
        public final String getType_desc() {
            return type_desc;
        }

        public final void setType_desc(@Nullable String type_desc) {
            this.type_desc = type_desc;
        }
    }

    /**
     * One balance entry, again all nullable Strings with no parsing; balance and balanceContent
     * are separate fields, so setting one never updates the other.
     */
    public static final class WalletBalance {
        @Nullable
        private String balance;

        @Nullable
        private String balanceContent;

        @Nullable
        private String currency;

        @Nullable
        private String status;

        @Nullable
        public final String getBalance() {
            return balance;
        }

        public final void setBalance(@Nullable String balance) {
            this.balance = balance;
        }

        @Nullable
        public final String getBalanceContent() {
            return balanceContent;
        }

        public final void setBalanceContent(@Nullable String balanceContent) {
            this.balanceContent = balanceContent;
        }

        @Nullable
        public final String getCurrency() {
            return currency;
        }

        public final void setCurrency(@Nullable String currency) {
            this.currency = currency;
        }

        @Nullable
        public final String getStatus() {
            return status;
        }

        public final void setStatus(@Nullable String status) {
            this.status = status;
        }
    }
}
