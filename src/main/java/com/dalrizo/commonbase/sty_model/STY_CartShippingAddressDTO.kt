/*
 * As a plain class rather than a data class, its instances compare by identity, not by field
 * values.
 */
package com.dalrizo.commonbase.sty_model

class STY_CartShippingAddressDTO() {
    var isTextContext: String = ""
    var isTypeOnclick: Boolean? = null
    var errorText: String? = null
    var hintText: String? = null
}
