/*
 * Data-free DownloadState case, distinct from the Starting, Paused and Completed objects.
 */
package download.state

object DownloadingProgressState : DownloadState()
