/*
 * Maps a lesson download to its video download stack's id, passing the id, or null when the stack
 * or id is missing, through ComposeHelpers.unboxOrZero.
 */
package downloads2

import app.support.ComposeHelpers

import org.dalririx.downloadmanager.data.entities.LessonDownload

import io.reactivex.rxjava3.functions.Function

object DownloadIdMapper : Function<LessonDownload, Any> {
    override fun apply(download: LessonDownload): Any {
        val downloadStack = download.videoDownloadStack
        val downloadId = downloadStack?.downloadId
        return ComposeHelpers.unboxOrZero(downloadId)
    }
}
