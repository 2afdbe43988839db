/*
 * Length and regex checks on any CharSequence.
 */
package com.dalrizo.commonbase.sty_extension

import java.util.regex.Pattern

/**
 * Both bounds are inclusive; a min above max always gives false.
 */
fun CharSequence.isLengthInRange(min: Int, max: Int): Boolean {
    return this.length in min..max
}
fun CharSequence.matchesRegex(regEx: String): Boolean {
    // The pattern must match the whole sequence.
    return Pattern.compile(regEx).matcher(this).matches()
}
