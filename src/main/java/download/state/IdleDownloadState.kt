/*
 * Data-free DownloadState case; DownloadManagerResult uses it as the default downLoadState.
 */
package download.state

object IdleDownloadState : DownloadState()
