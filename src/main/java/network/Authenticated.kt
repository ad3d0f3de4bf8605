package network

/**
 * Marks a backend call that needs the signed-in user's credentials; it is read from the call's
 * method at run time.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Authenticated
