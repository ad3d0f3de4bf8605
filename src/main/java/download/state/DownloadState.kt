/*
 * Sealed root of download states; ErrorDownload is the case carrying an ErrorState.
 */
package download.state

sealed class DownloadState
