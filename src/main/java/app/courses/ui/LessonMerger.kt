/*
 * As an RxJava BiFunction, combines a lesson list with downloaded video items, then stamps the
 * params' progress on the current lesson.
 */
package app.courses.ui

import org.dalririx.courses_core.domain.entities.Lesson
import org.dalririx.courses_core.domain.entities.VideoItem
import io.reactivex.rxjava3.functions.BiFunction

class LessonMerger<T1, T2, R>(
    private val provider: LessonDownloadProvider,
    private val params: LessonDownloadProvider.Params
) : BiFunction<Any?, Any?, Any?> {
    override fun apply(lessons: Any?, downloadedVideoItems: Any?): Any? {
        // Download assets are attached first and applyProgress then runs on each lesson; with a
        // null percentProgress every lesson passes through unchanged, and with a non-empty map,
        // lessons missing from it get null assets.
        val tmp : () -> List<*> = {
            val tmp = provider.attachDownloadedVideoItems(
                lessons as List<Lesson>,
                downloadedVideoItems as Map<Int, VideoItem?>
            ).map { lesson: Lesson ->
                provider.applyProgress(
                    LessonListUtils.CurrentProgressParams(
                        params.lessonId,
                        params.progress,
                        params.percentProgress
                    ),
                    lesson
                )
            }

            tmp
        }
        val result = run {
            tmp()
        }
        return result
    }
}
