/*
 * Source-retained container that groups several Exemption entries on a class or annotation class.
 */
package app.annotation

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS, AnnotationTarget.ANNOTATION_CLASS)
annotation class Exemptions(val value: Array<Exemption>)
