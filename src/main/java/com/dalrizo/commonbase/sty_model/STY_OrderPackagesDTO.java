package com.dalrizo.commonbase.sty_model;

import java.io.Serializable;

import pm.d_2;

/**
 * Implements Serializable without a serialVersionUID, so the id is computed from the class
 * structure. Adding or changing members stops earlier serialized copies from being read.
 */
public final class STY_OrderPackagesDTO implements Serializable {
    /**
     * Typed Object, unlike shipped_at, so check the runtime type before casting. If it holds a
     * non-serializable value, serializing this object throws NotSerializableException.
     */
    @d_2
    private Object delivered_at;
    /**
     * An Integer flag, not a Boolean, and it may be null.
     */
    @d_2
    private Integer has_tracking;
    @d_2
    private String package_no;
    @d_2
    private String shipped_at;
    @d_2
    private String tracking_company;
    @d_2
    private String tracking_number;
    @d_2
    private String tracking_url;

    @d_2
    public final Object getDelivered_at() {
        return this.delivered_at;
    }

    @d_2
    public final Integer getHas_tracking() {
        return this.has_tracking;
    }

    @d_2
    public final String getPackage_no() {
        return this.package_no;
    }

    @d_2
    public final String getShipped_at() {
        return this.shipped_at;
    }

    @d_2
    public final String getTracking_company() {
        return this.tracking_company;
    }

    @d_2
    public final String getTracking_number() {
        return this.tracking_number;
    }

    @d_2
    public final String getTracking_url() {
        return this.tracking_url;
    }

    public final void setDelivered_at(@d_2 Object delivered_at) {
        this.delivered_at = delivered_at;
    }

    public final void setHas_tracking(@d_2 Integer has_tracking) {
        this.has_tracking = has_tracking;
    }

    public final void setPackage_no(@d_2 String package_no) {
        this.package_no = package_no;
    }

    public final void setShipped_at(@d_2 String shipped_at) {
        this.shipped_at = shipped_at;
    }

    public final void setTracking_company(@d_2 String tracking_company) {
        this.tracking_company = tracking_company;
    }

    public final void setTracking_number(@d_2 String tracking_number) {
        this.tracking_number = tracking_number;
    }

    public final void setTracking_url(@d_2 String tracking_url) {
        this.tracking_url = tracking_url;
    }
}
