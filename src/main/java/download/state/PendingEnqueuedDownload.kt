/*
 * EnqueuedDownload case holding a LessonDownload, shaped like DownloadingEnqueuedDownload but a
 * distinct type.
 */
package download.state

import org.dalririx.downloadmanager.data.entities.LessonDownload

data class PendingEnqueuedDownload(
    val lessonDownload: LessonDownload
) : EnqueuedDownload()
