/*
 * Limits a password field to ASCII letters, digits and eight symbols, and asks for a text password
 * keyboard.
 */
package com.dalrizo.merchandise.sty_ui.sty_activity

import android.text.InputType
import android.text.method.DigitsKeyListener

/**
 * Key listener of the invited page's password field: a text password keyboard that takes letters, digits and the
 * symbols the password rules allow.
 */
class InviteKeyListener : DigitsKeyListener() {
    override fun getInputType(): Int {
        return InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }

    override fun getAcceptedChars(): CharArray {
        // The backslash only escapes the dollar sign from Kotlin string templating; the backslash
        // itself is not an accepted character.
        return "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789!@#\$%^&*".toCharArray()
    }
}
