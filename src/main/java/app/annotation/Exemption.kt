/*
 * Source-retained reason and type pair, used as an element of Exemptions.
 */
package app.annotation

@Retention(AnnotationRetention.SOURCE)
@Target
annotation class Exemption (
        val reason: String,
        val type: String
)
