package download

import download.state.DownloadingEnqueuedDownload
import download.state.EnqueuedDownload

class NextEnqueuedStateSupplier(
    val nextEnqueuedDownloadState: EnqueuedDownload
) : ua.l_2<Any?> {

    /**
     * Only valid for a DownloadingEnqueuedDownload. Any other EnqueuedDownload makes get() throw
     * ClassCastException.
     */
    override fun get(): Any? = (nextEnqueuedDownloadState as DownloadingEnqueuedDownload).lessonDownload
}
