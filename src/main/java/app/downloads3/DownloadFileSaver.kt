/*
 * Contract for moving a finished download and returning its new path or null.
 */
package app.downloads3

interface DownloadFileSaver {
    fun saveDownload(downloadPath: String): String?
}
