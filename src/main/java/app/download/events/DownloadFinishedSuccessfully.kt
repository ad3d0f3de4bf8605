/*
 * Download event holding only a long download id, with value-based equality.
 */
package app.download.events

data class DownloadFinishedSuccessfully(
    val downloadId: Long
) : DownloadEvent()
