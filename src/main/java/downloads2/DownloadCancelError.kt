/*
 * A callable that never returns, because invoking it throws a RuntimeException.
 */
package downloads2

object DownloadCancelError : Function0<Nothing> {
    override fun invoke(): Nothing = throw RuntimeException("Download could not be cancelled.")
}
