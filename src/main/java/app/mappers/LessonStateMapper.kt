package app.mappers

import download.CourseDownloadManager
import io.reactivex.rxjava3.functions.Function
import org.dalririx.downloadmanager.data.entities.LessonDownload

/**
 * Maps a lesson on its way out of the downloads (kind 8, on a CourseDownloadManager target): its
 * downloaded video files are deleted and the same lesson is passed on.
 */
class LessonStateMapper(val target: Any, val kind: Int) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        val lesson = value as LessonDownload
        val manager = target as CourseDownloadManager
        lesson.videoItem?.videoAssets?.mapNotNull { it.downloadPath }?.forEach { manager.deleteFile.delete(it) }
        return lesson
    }
}
