/*
 * Sealed set of error kinds, carried by ErrorDownload rather than being DownloadStates themselves.
 */
package download.state

sealed class ErrorState
