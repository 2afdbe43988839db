/*
 * Holds tracking details for one package as private nullable fields with plain getters and setters
 * and no logic of its own. It implements Serializable, so an instance can go through Java
 * serialization, which succeeds only while delivered_at is null or holds a serializable object.
 */
package com.dalrizo.commonbase.sty_model;

import java.io.Serializable;

import androidx.annotation.Nullable;

public final class STY_OrderPackagesDTO implements Serializable {
    /**
     * delivered_at is typed Object, so any value can be stored; callers must check its runtime
     * type before casting, because a wrong cast throws ClassCastException.
     */
    @Nullable
    private Object delivered_at;
    /**
     * has_tracking is an Integer, not a boolean; unboxing it while null throws
     * NullPointerException, so compare it against a default when it may be absent.
     */
    @Nullable
    private Integer has_tracking;
    @Nullable
    private String package_no;
    @Nullable
    private String shipped_at;
    @Nullable
    private String tracking_company;
    @Nullable
    private String tracking_number;
    @Nullable
    private String tracking_url;

    @Nullable
    public final Object getDelivered_at() {
        return this.delivered_at;
    }

    @Nullable
    public final Integer getHas_tracking() {
        return this.has_tracking;
    }

    @Nullable
    public final String getPackage_no() {
        return this.package_no;
    }

    @Nullable
    public final String getShipped_at() {
        return this.shipped_at;
    }

    @Nullable
    public final String getTracking_company() {
        return this.tracking_company;
    }

    @Nullable
    public final String getTracking_number() {
        return this.tracking_number;
    }

    @Nullable
    public final String getTracking_url() {
        return this.tracking_url;
    }

    public final void setDelivered_at(@Nullable Object delivered_at) {
        this.delivered_at = delivered_at;
    }

    public final void setHas_tracking(@Nullable Integer has_tracking) {
        this.has_tracking = has_tracking;
    }

    public final void setPackage_no(@Nullable String package_no) {
        this.package_no = package_no;
    }

    public final void setShipped_at(@Nullable String shipped_at) {
        this.shipped_at = shipped_at;
    }

    public final void setTracking_company(@Nullable String tracking_company) {
        this.tracking_company = tracking_company;
    }

    public final void setTracking_number(@Nullable String tracking_number) {
        this.tracking_number = tracking_number;
    }

    public final void setTracking_url(@Nullable String tracking_url) {
        this.tracking_url = tracking_url;
    }
}
