/*
 * Two compile-time string constants, inlined at every use site.
 */
package com.dalrizo.commonbase.sty_utils

/** Intent extra keys shared between screens. */
object STY_Constant {
    const val COMMENT = "comment"
    const val ID = "id"
}
