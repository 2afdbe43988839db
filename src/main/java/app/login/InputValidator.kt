/*
 * Provides stateless regex and character checks for email and password input, called by the focus
 * binders when a field loses focus.
 */
package app.login

import java.util.regex.Pattern

class InputValidator {
    companion object {
        fun isValidEmail(validation: String): Boolean {
            val emailPattern =
                "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}"
            return Pattern.compile(emailPattern).matcher(validation).matches()
        }

        fun isValidPassword(validation: String): Boolean {
            // The lookaheads require at least one digit and one letter, and the length must be 6
            // to 30 characters; "abc12" fails on length.
            val passwordPattern =
                "^(?=.*[0-9])(?=.*[a-zA-Z])(.{6,30})\$"
            return Pattern.compile(passwordPattern).matcher(validation).matches()
        }

        fun containsDigit(str: String): Boolean {
            var containsDigit = false
            val digits = "0123456789"

            // Every character is tested one at a time, and the loop keeps going after the first
            // digit; an empty string returns false.
            for (i in 0 until str.length) {
                val ch = str.substring(i, i + 1)
                if (digits.contains(ch)) {
                    containsDigit = true
                }
            }
            return containsDigit
        }


        fun isNonEmptyValidEmail(validation: String): Boolean {
        // Empty input returns false early. Otherwise this applies the same pattern as
        // isValidEmail, which would also reject an empty string.
        if (validation.isEmpty()) {
            return false
        }
        val emailPattern =
            "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}"
        return Pattern.compile(emailPattern).matcher(validation).matches()
    }
    }
}
