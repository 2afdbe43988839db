/*
 * Holds one address record as mutable fields with defaults, so an instance can start empty and be
 * filled field by field; nullable fields keep an absent value apart from a blank one.
 */
package com.dalrizo.commonbase.sty_model

/**
 * As a data class, its equality, hashCode and copy() cover every constructor property, including
 * the nested country object.
 */
data class STY_AddressDTO(
    var id: String? = null,
    var customer_id: String? = null,
    var firstname: String = "",
    var lastname: String = "",
    var national_id: String = "",
    var country_id: Int = 0,
    var state_id: Int = 0,
    var state: String = "",
    var city_id: Int = 0,
    var city: String = "",
    var district_id: Int = 0,
    var district: String = "",
    var address_1: String = "",
    var address_2: String? = null,
    var postcode: String = "",
    var phone: String = "",
    var house_num: String = "",
    var cpf_num: String = "",
    var company: String = "",
    var alt_phone: String? = null,
    var landmark: String? = null,
    var defaultMark: String = "",
    var default: Boolean = false,
    var middle_east: Boolean = false,
    var katakana_firstname: String = "",
    var katakana_lastname: String = "",
    var email: String = "",
    var country: STY_CountryDTO? = null
)
