/*
 * Invoking it always throws a RuntimeException, so its return type is Nothing.
 */
package downloads2

object SomeDownloadCancelError : Function0<Nothing> {
    override fun invoke(): Nothing = throw RuntimeException("Some download could not be cancelled.")
}
