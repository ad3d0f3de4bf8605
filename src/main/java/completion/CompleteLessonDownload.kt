package completion

import app.download.LessonDownloadRepository
import app.downloads2.DownloadStatusReader

/**
 * Completes a lesson download: [downloader] reads each finished file from the download manager,
 * [pathResolver] turns its URI into a local path, and [repository] stores the lesson again.
 */
class CompleteLessonDownload(
    val repository: LessonDownloadRepository,
    val downloader: DownloadStatusReader,
    val pathResolver: DownloadPathResolver,
)
