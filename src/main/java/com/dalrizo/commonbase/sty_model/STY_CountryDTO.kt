/*
 * Holds one country record whose fields are all nullable and default to null, so any subset can be
 * filled; as a data class it gets generated equality and copy.
 */
package com.dalrizo.commonbase.sty_model

data class STY_CountryDTO(
        var id: Int? = null,
        var name: String? = null,
        var iso_code_2: String? = null,
        var iso_code_3: String? = null,
        var phone_code: String? = null,
        var type: String? = null,
        var currency_code: String? = null,
        var sa_name: String? = null,
        var middle_east: Boolean? = null,
        var recommend_status: String? = null,
        var sort_order: String? = null
)
