/*
 * Pairs an Int file id with a Long download id, both required.
 */
package download.state

data class DownloadFileResult(
    val fileId: Int,
    val downloadId: Long
)
