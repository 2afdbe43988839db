/*
 * Empty annotation recorded in compiled classes but not readable at runtime.
 */
package app.crashshield

@Retention(AnnotationRetention.BINARY)
internal annotation class CrashShieldMarker
