/*
 * Maps a Boolean to true, or to null when it is false.
 */
package com.dalrizo.commonbase.sty_extension

fun Boolean.trueOrNull(): Boolean? = if (this) true else null
