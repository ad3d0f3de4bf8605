/*
 * Download event pairing an integer course id with a long download id.
 */
package app.download.events

data class InitDownloadCertificateResultSuccess(
    val courseId: Int,
    val downloadId: Long
) : DownloadEvent()
