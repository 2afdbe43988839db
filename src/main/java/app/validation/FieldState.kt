/*
 * Pairs a field's current value with its Validation result; covariant in T.
 */
package app.validation

data class FieldState<out T>(
        val value: T,
        val validation: Validation
)
