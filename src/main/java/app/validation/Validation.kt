/*
 * Closed result of validating a field: the single Valid object, or Invalid with a string resource
 * reason and whether to show it while editing.
 */
package app.validation

import androidx.annotation.StringRes

sealed class Validation {
    object Valid : Validation()

    class Invalid @JvmOverloads constructor(
            @StringRes val reason: Int,
            val showErrorWhileEditing: Boolean = false
    ) : Validation()

    val isValid: Boolean get() = when (this) {
        is Invalid -> false
        is Valid -> true
    }

}
