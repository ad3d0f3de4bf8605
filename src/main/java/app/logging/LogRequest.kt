/*
 * A function annotation kept at runtime that carries a tag, which defaults to "LogRequest".
 */
package app.logging

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class LogRequest(val tag: String = "LogRequest")
