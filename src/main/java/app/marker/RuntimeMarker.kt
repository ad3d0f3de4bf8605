/*
 * Marks classes with an annotation that reflection can still read at runtime.
 */
package app.marker

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
@MustBeDocumented
annotation class RuntimeMarker
