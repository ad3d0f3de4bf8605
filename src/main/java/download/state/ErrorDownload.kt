/*
 * DownloadState case wrapping one ErrorState, so errors stay outside the DownloadState hierarchy.
 */
package download.state

data class ErrorDownload(val errorState: ErrorState) : DownloadState()
