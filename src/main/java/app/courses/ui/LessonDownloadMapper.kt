/*
 * Maps an RxJava list of LessonDownload values to a lesson-id-to-video-item map, the shape
 * attachDownloadedVideoItems takes.
 */
package app.courses.ui

import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.downloadmanager.data.entities.LessonDownload
import io.reactivex.rxjava3.functions.Function

object LessonDownloadMapper : Function<Any?, Any?> {
    override fun apply(items: Any?): Any? {
        // Collect List of LessonDownload to Map[LessonId, VideoItem]
        val tmp : () -> Map<Int, VideoItem?> = {
            (items as List<*>).associate {
                // A non-LessonDownload element throws ClassCastException, and with a repeated
                // lessonId the last video item wins.
                val lessonDownload = it as LessonDownload
                (lessonDownload.lessonId to lessonDownload.videoItem)
            }
        }
        val result = run {
            tmp()
        }
        return result
    }
}
