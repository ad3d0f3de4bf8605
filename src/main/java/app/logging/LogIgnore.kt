package app.logging

/**
 * Marks an API method whose request/response cycle should not be logged.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class LogIgnore
