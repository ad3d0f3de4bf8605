/*
 * Data-free DownloadState case; as an object, one shared instance serves every comparison.
 */
package download.state

object CompletedDownloadState : DownloadState()
