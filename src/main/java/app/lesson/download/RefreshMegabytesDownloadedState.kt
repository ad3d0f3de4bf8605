/*
 * DownloadState case carrying a whole-number megabytes total and no lesson id.
 */
package app.lesson.download

data class RefreshMegabytesDownloadedState(val megabytesDownloaded: Int) : DownloadState()
