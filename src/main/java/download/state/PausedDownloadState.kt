/*
 * Data-free DownloadState case; a when branch can match it by equality or is.
 */
package download.state

object PausedDownloadState : DownloadState()
