/*
 * A plain model with null defaults, so a missing JSON key leaves its field null and the flag
 * false.
 */
package com.dalrizo.mecomponent.sty_model

/** A contact-us problem type (GET contact/problems); isSelected marks the one picked on screen. */
class STY_ChildrenDTO {
    var id: Int? = null
    var name: String? = null
    var isSelected: Boolean = false
}
