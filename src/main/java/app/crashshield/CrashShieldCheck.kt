/*
 * Annotation with no members, kept in class files but invisible to reflection.
 */
package app.crashshield

@Retention(AnnotationRetention.BINARY)
internal annotation class CrashShieldCheck
