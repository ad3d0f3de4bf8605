/*
 * Data-free EnqueuedDownload case, unlike the Pending and Downloading cases holding a
 * LessonDownload.
 */
package download.state

object CancelledEnqueuedDownload : EnqueuedDownload()
