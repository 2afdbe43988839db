/*
 * Holds one shipping address as twenty-two private nullable fields, each with one getter and one
 * setter and no other logic. No field is required or validated here: nothing trims text, checks a
 * postcode or phone format, or ties country to country_id, so any field may be null or
 * inconsistent, and callers must check the ones they need. The class does not implement
 * Serializable, so it cannot go through Java serialization as it stands.
 */
package com.dalrizo.commonbase.sty_model;

import androidx.annotation.Nullable;

public final class STY_ShippingAddressDTO {
    /**
     * address_1 and address_2 are separate strings with no rule on which must be filled; joining
     * them for display is up to callers.
     */
    @Nullable
    private String address_1;
    @Nullable
    private String address_2;
    @Nullable
    private String alt_phone;
    @Nullable
    private String area;
    @Nullable
    private String city;
    @Nullable
    private String company;
    @Nullable
    private String country;
    /**
     * country_id is the only non-String field. Unboxing it while it is null throws
     * NullPointerException, and nothing keeps it matching the country text.
     */
    @Nullable
    private Integer country_id;
    /**
     * cpf_num, national_id and the katakana names are simply null when unused; the class has no
     * notion of which fields apply to which address.
     */
    @Nullable
    private String cpf_num;
    @Nullable
    private String district;
    /**
     * firstname and lastname are kept apart; building a full name, including the order of its
     * parts, is left to callers.
     */
    @Nullable
    private String firstname;
    @Nullable
    private String house_num;
    @Nullable
    private String katakana_firstname;
    @Nullable
    private String katakana_lastname;
    @Nullable
    private String landmark;
    @Nullable
    private String lastname;
    @Nullable
    private String national_id;
    @Nullable
    private String postcode;
    /**
     * state and state_iso2 are set independently, so either may be present without the other.
     */
    @Nullable
    private String state;
    @Nullable
    private String state_iso2;
    @Nullable
    private String street;
    /**
     * telephone and alt_phone are raw text with no format or digit check, so leading zeros or a
     * plus sign survive exactly as given.
     */
    @Nullable
    private String telephone;

    @Nullable
    public final String getAddress_1() {
        return this.address_1;
    }

    @Nullable
    public final String getAddress_2() {
        return this.address_2;
    }

    @Nullable
    public final String getAlt_phone() {
        return this.alt_phone;
    }

    @Nullable
    public final String getArea() {
        return this.area;
    }

    @Nullable
    public final String getCity() {
        return this.city;
    }

    @Nullable
    public final String getCompany() {
        return this.company;
    }

    @Nullable
    public final String getCountry() {
        return this.country;
    }

    @Nullable
    public final Integer getCountry_id() {
        return this.country_id;
    }

    @Nullable
    public final String getCpf_num() {
        return this.cpf_num;
    }

    @Nullable
    public final String getDistrict() {
        return this.district;
    }

    @Nullable
    public final String getFirstname() {
        return this.firstname;
    }

    @Nullable
    public final String getHouse_num() {
        return this.house_num;
    }

    @Nullable
    public final String getKatakana_firstname() {
        return this.katakana_firstname;
    }

    @Nullable
    public final String getKatakana_lastname() {
        return this.katakana_lastname;
    }

    @Nullable
    public final String getLandmark() {
        return this.landmark;
    }

    @Nullable
    public final String getLastname() {
        return this.lastname;
    }

    @Nullable
    public final String getNational_id() {
        return this.national_id;
    }

    @Nullable
    public final String getPostcode() {
        return this.postcode;
    }

    @Nullable
    public final String getState() {
        return this.state;
    }

    @Nullable
    public final String getState_iso2() {
        return this.state_iso2;
    }

    @Nullable
    public final String getStreet() {
        return this.street;
    }

    @Nullable
    public final String getTelephone() {
        return this.telephone;
    }

    public final void setAddress_1(@Nullable String address_1) {
        this.address_1 = address_1;
    }

    public final void setAddress_2(@Nullable String address_2) {
        this.address_2 = address_2;
    }

    public final void setAlt_phone(@Nullable String alt_phone) {
        this.alt_phone = alt_phone;
    }

    public final void setArea(@Nullable String area) {
        this.area = area;
    }

    public final void setCity(@Nullable String city) {
        this.city = city;
    }

    public final void setCompany(@Nullable String company) {
        this.company = company;
    }

    public final void setCountry(@Nullable String country) {
        this.country = country;
    }

    public final void setCountry_id(@Nullable Integer country_id) {
        this.country_id = country_id;
    }

    public final void setCpf_num(@Nullable String cpf_num) {
        this.cpf_num = cpf_num;
    }

    public final void setDistrict(@Nullable String district) {
        this.district = district;
    }

    public final void setFirstname(@Nullable String firstname) {
        this.firstname = firstname;
    }

    public final void setHouse_num(@Nullable String house_num) {
        this.house_num = house_num;
    }

    public final void setKatakana_firstname(@Nullable String katakana_firstname) {
        this.katakana_firstname = katakana_firstname;
    }

    public final void setKatakana_lastname(@Nullable String katakana_lastname) {
        this.katakana_lastname = katakana_lastname;
    }

    public final void setLandmark(@Nullable String landmark) {
        this.landmark = landmark;
    }

    public final void setLastname(@Nullable String lastname) {
        this.lastname = lastname;
    }

    public final void setNational_id(@Nullable String national_id) {
        this.national_id = national_id;
    }

    public final void setPostcode(@Nullable String postcode) {
        this.postcode = postcode;
    }

    public final void setState(@Nullable String state) {
        this.state = state;
    }

    public final void setState_iso2(@Nullable String state_iso2) {
        this.state_iso2 = state_iso2;
    }

    public final void setStreet(@Nullable String street) {
        this.street = street;
    }

    public final void setTelephone(@Nullable String telephone) {
        this.telephone = telephone;
    }
}
