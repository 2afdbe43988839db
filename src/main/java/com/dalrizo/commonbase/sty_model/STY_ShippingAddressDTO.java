package com.dalrizo.commonbase.sty_model;

import pm.d_2;

/**
 * Every part of the address is optional, and all fields start null. Unlike STY_OrderPackagesDTO,
 * this class does not implement Serializable.
 */
public final class STY_ShippingAddressDTO {
    @d_2
    private String address_1;
    @d_2
    private String address_2;
    @d_2
    private String alt_phone;
    @d_2
    private String area;
    @d_2
    private String city;
    @d_2
    private String company;
    @d_2
    private String country;
    /**
     * The only numeric field. It is an Integer, so it is null when unset. Nothing here checks it
     * against the country string.
     */
    @d_2
    private Integer country_id;
    @d_2
    private String cpf_num;
    @d_2
    private String district;
    @d_2
    private String firstname;
    @d_2
    private String house_num;
    @d_2
    private String katakana_firstname;
    @d_2
    private String katakana_lastname;
    @d_2
    private String landmark;
    @d_2
    private String lastname;
    @d_2
    private String national_id;
    /**
     * Kept as a String so leading zeros survive: "01234" stays "01234", where an integer would
     * become 1234.
     */
    @d_2
    private String postcode;
    @d_2
    private String state;
    /**
     * Stored beside state, and nothing in this class keeps the two consistent.
     */
    @d_2
    private String state_iso2;
    @d_2
    private String street;
    /**
     * A String, so a leading "+" and leading zeros are kept.
     */
    @d_2
    private String telephone;

    @d_2
    public final String getAddress_1() {
        return this.address_1;
    }

    @d_2
    public final String getAddress_2() {
        return this.address_2;
    }

    @d_2
    public final String getAlt_phone() {
        return this.alt_phone;
    }

    @d_2
    public final String getArea() {
        return this.area;
    }

    @d_2
    public final String getCity() {
        return this.city;
    }

    @d_2
    public final String getCompany() {
        return this.company;
    }

    @d_2
    public final String getCountry() {
        return this.country;
    }

    @d_2
    public final Integer getCountry_id() {
        return this.country_id;
    }

    @d_2
    public final String getCpf_num() {
        return this.cpf_num;
    }

    @d_2
    public final String getDistrict() {
        return this.district;
    }

    @d_2
    public final String getFirstname() {
        return this.firstname;
    }

    @d_2
    public final String getHouse_num() {
        return this.house_num;
    }

    @d_2
    public final String getKatakana_firstname() {
        return this.katakana_firstname;
    }

    @d_2
    public final String getKatakana_lastname() {
        return this.katakana_lastname;
    }

    @d_2
    public final String getLandmark() {
        return this.landmark;
    }

    @d_2
    public final String getLastname() {
        return this.lastname;
    }

    @d_2
    public final String getNational_id() {
        return this.national_id;
    }

    @d_2
    public final String getPostcode() {
        return this.postcode;
    }

    @d_2
    public final String getState() {
        return this.state;
    }

    @d_2
    public final String getState_iso2() {
        return this.state_iso2;
    }

    @d_2
    public final String getStreet() {
        return this.street;
    }

    @d_2
    public final String getTelephone() {
        return this.telephone;
    }

    public final void setAddress_1(@d_2 String address_1) {
        this.address_1 = address_1;
    }

    public final void setAddress_2(@d_2 String address_2) {
        this.address_2 = address_2;
    }

    public final void setAlt_phone(@d_2 String alt_phone) {
        this.alt_phone = alt_phone;
    }

    public final void setArea(@d_2 String area) {
        this.area = area;
    }

    public final void setCity(@d_2 String city) {
        this.city = city;
    }

    public final void setCompany(@d_2 String company) {
        this.company = company;
    }

    public final void setCountry(@d_2 String country) {
        this.country = country;
    }

    public final void setCountry_id(@d_2 Integer country_id) {
        this.country_id = country_id;
    }

    public final void setCpf_num(@d_2 String cpf_num) {
        this.cpf_num = cpf_num;
    }

    public final void setDistrict(@d_2 String district) {
        this.district = district;
    }

    public final void setFirstname(@d_2 String firstname) {
        this.firstname = firstname;
    }

    public final void setHouse_num(@d_2 String house_num) {
        this.house_num = house_num;
    }

    public final void setKatakana_firstname(@d_2 String katakana_firstname) {
        this.katakana_firstname = katakana_firstname;
    }

    public final void setKatakana_lastname(@d_2 String katakana_lastname) {
        this.katakana_lastname = katakana_lastname;
    }

    public final void setLandmark(@d_2 String landmark) {
        this.landmark = landmark;
    }

    public final void setLastname(@d_2 String lastname) {
        this.lastname = lastname;
    }

    public final void setNational_id(@d_2 String national_id) {
        this.national_id = national_id;
    }

    public final void setPostcode(@d_2 String postcode) {
        this.postcode = postcode;
    }

    public final void setState(@d_2 String state) {
        this.state = state;
    }

    public final void setState_iso2(@d_2 String state_iso2) {
        this.state_iso2 = state_iso2;
    }

    public final void setStreet(@d_2 String street) {
        this.street = street;
    }

    public final void setTelephone(@d_2 String telephone) {
        this.telephone = telephone;
    }
}
