/*
 * Data-free DownloadState case, separate from DownloadingProgressState and IdleDownloadState.
 */
package download.state

object StartingDownloadState : DownloadState()
