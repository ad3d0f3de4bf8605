/*
 * Pairs a download id with a flag telling whether cancelling it succeeded.
 */
package download.state

data class CancelDownloadFileResult(
    val downloadId: Long,
    val isCancelled: Boolean
)
