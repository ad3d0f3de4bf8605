/*
 * Marks nearly finished lessons as fully watched, changing the VideoItem progress objects inside
 * the given CourseProgress in place and returning that same instance.
 */
package course.progress

import org.dalririx.courses_core.domain.entities.CourseProgress

import io.reactivex.rxjava3.functions.Function

import app.util.unboxOrZero

internal class MarkCompletedLessons(private val useCase: CourseProgressUseCase) :
    Function<CourseProgress, CourseProgress> {
        override fun apply(progress: CourseProgress): CourseProgress {
            val PROGRESS_OFFSET = 10
            progress.progressMap?.entries?.forEach {
                // Progress is truncated to whole seconds; entries without progress, or with a
                // duration of zero or less, are skipped.
                val durationInSeconds: Int = it.value?.videoItemProgress?.progress?.toInt() ?: return@forEach
                if (it.value?.duration.unboxOrZero() <= 0) return@forEach
                // Lessons watched to within PROGRESS_OFFSET of their duration count as completed
                val shouldBeMarkedAsCompleted = (it.value?.duration?.unboxOrZero()
                    ?: 0) - durationInSeconds <= PROGRESS_OFFSET

                // Example: duration 600 and progress 592.7 give 592, and 600 - 592 = 8 ≤ 10, so
                // percent becomes 100 and progress 600.
                if (shouldBeMarkedAsCompleted) {
                    it.value?.videoItemProgress?.percentProgress = 100.0
                    it.value?.videoItemProgress?.progress = it.value?.duration
                }
            }
            return progress
        }
}
