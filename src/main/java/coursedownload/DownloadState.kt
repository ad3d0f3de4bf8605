package coursedownload

import org.dalririx.downloadmanager.data.entities.LessonDownload

/** Outcome of asking to download a lesson of the course content tab. */
sealed class DownloadState

/**
 * The lesson can't be downloaded on the current network (downloads are set to Wi-Fi only): the
 * content tab asks whether to download [download] anyway.
 */
data class WrongNetworkToDownloadState(
    val download: LessonDownload,
    val lessonId: Int,
    val courseId: Int,
) : DownloadState()
