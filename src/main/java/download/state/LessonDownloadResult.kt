/*
 * Pairs a DownloadManagerResult with a lessonId that may be null.
 */
package download.state

data class LessonDownloadResult(
    val lessonId: Int?,
    val result: DownloadManagerResult
)
