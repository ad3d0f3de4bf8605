/*
 * Builds a CourseProgress for the requested course from its lesson downloads, keyed by each
 * download's lessonId with its videoItem as the value; when two downloads share a lessonId, the
 * later one wins.
 */
package course.progress

import org.dalririx.courses_core.domain.entities.CourseProgress
import org.dalririx.downloadmanager.data.entities.LessonDownload

import io.reactivex.rxjava3.functions.Function

internal class LessonDownloadsToProgressMapper(private val params: CourseProgressUseCase.Params) :
    Function<List<LessonDownload>, CourseProgress> {

        override fun apply(downloads: List<LessonDownload>): CourseProgress {

            return CourseProgress(
                    params.courseId,
                    downloads.associate { it.lessonId to it.videoItem }
            )
        }
}
