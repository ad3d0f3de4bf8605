/*
 * A Supplier that casts the given state to DownloadingEnqueuedDownload and returns its
 * lessonDownload. Any other EnqueuedDownload throws ClassCastException on get.
 */
package download

import download.state.DownloadingEnqueuedDownload
import download.state.EnqueuedDownload
import io.reactivex.rxjava3.functions.Supplier

class NextEnqueuedStateSupplier(
    val nextEnqueuedDownloadState: EnqueuedDownload
) : Supplier<Any?> {

    override fun get(): Any? = (nextEnqueuedDownloadState as DownloadingEnqueuedDownload).lessonDownload
}
