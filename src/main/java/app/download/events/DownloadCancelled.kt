/*
 * Download event holding only a long download id, compared by value.
 */
package app.download.events

data class DownloadCancelled(
    val downloadId: Long
) : DownloadEvent()
