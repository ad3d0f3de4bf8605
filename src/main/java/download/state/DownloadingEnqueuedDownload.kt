/*
 * EnqueuedDownload case holding its LessonDownload; equality compares that lesson download.
 */
package download.state

import org.dalririx.downloadmanager.data.entities.LessonDownload

data class DownloadingEnqueuedDownload(
    val lessonDownload: LessonDownload
) : EnqueuedDownload()
