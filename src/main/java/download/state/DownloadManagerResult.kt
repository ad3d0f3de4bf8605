package download.state

/**
 * Every field has a default, so DownloadManagerResult() means idle with zero progress.
 */
data class DownloadManagerResult(
    val downloadId: Long = 0L,
    val percentage: Float = 0F,
    val totalSize: Float = 0F,
    val downLoadState: DownloadState = IdleDownloadState,
    val downloadUriPath: String = ""
) {
    /** The download manager's id of the download. */
    val id: Long get() = downloadId

    /** Where the download manager saved the file, as a URI string; empty when it has none. */
    val localUri: String get() = downloadUriPath
}
