/*
 * Merges a course's remote progress with its cached progress lesson by lesson, and applies a
 * progress snapshot to downloaded lesson rows. apply keeps, per lesson, whichever side was tracked
 * later, reading each trackedAt through unboxOrZero. The result always carries params.courseId,
 * not either input's id.
 */
package course.progress

import org.dalririx.courses_core.domain.entities.CourseProgress
import org.dalririx.courses_core.domain.entities.VideoItem

import io.reactivex.rxjava3.functions.BiFunction

import app.util.unboxOrZero
import app.download.lessons.PeldeRoRow
import app.paging.Labeled

internal class CourseProgressMerger(
    private val useCase: CourseProgressUseCase,
    private val params: CourseProgressUseCase.Params
) :
    BiFunction<CourseProgress, CourseProgress, CourseProgress> {

    override fun apply(remote: CourseProgress, cache: CourseProgress): CourseProgress {
        val remoteProgressMap = remote.progressMap
        val cacheProgressMap = cache.progressMap

        // Per lesson, the entry tracked most recently wins; ties go to the remote one
        val progressMap: Map<Int, VideoItem?> = if (!remoteProgressMap.isNullOrEmpty()) {
            val mergedProgressMap = mutableMapOf<Int, VideoItem?>()
            // Cache entries go in first so lessons only the cache knows survive; remote entries
            // then overwrite per lesson.
            cacheProgressMap?.let { mergedProgressMap.putAll(it) }
            remoteProgressMap.entries.forEach {
                val lesson = it.key
                val remoteVideoItem = it.value
                val remoteProgress = remoteVideoItem?.videoItemProgress

                val remoteTrackItemTime = remoteProgress?.trackedAt.unboxOrZero()

                val cacheVideoItem = cacheProgressMap?.get(lesson)
                val cacheProgress = cacheVideoItem?.videoItemProgress
                val cacheTrackItemTime = cacheProgress?.trackedAt.unboxOrZero()

                // Example: remote trackedAt 500 against cache 300 keeps the remote item, 200
                // against 300 keeps the cached one, and equal times keep the remote.
                if (remoteTrackItemTime >= cacheTrackItemTime) {
                    mergedProgressMap[lesson] = it.value
                } else {
                    mergedProgressMap[lesson] = cacheProgressMap?.get(lesson)
                }
            }
            mergedProgressMap
        } else {
            // With a null or empty remote map, progress comes only from the cache, or is empty
            // when that is null too.
            cacheProgressMap.orEmpty()
        }

        return CourseProgress(params.courseId, progressMap)
    }

    companion object {
        /**
         * The downloaded lesson rows with the watched progress [progress] holds for their lesson;
         * a lesson at 100% counts as completed. Other rows, and lessons without progress, stay.
         */
        fun merge(rows: List<Labeled>, progress: CourseProgress): List<Labeled> = rows.map { row ->
            val lessonProgress = (row as? PeldeRoRow)?.let { progress.progressMap?.get(it.lessonId)?.videoItemProgress }
            // Only PeldeRoRow rows with progress for their lessonId change; isCompleted is
            // recomputed, so a percent of 99.9 sets it false even on a row already completed.
            if (row is PeldeRoRow && lessonProgress != null) {
                row.copy(
                    videoItem = row.videoItem.copy(videoItemProgress = lessonProgress),
                    isCompleted = lessonProgress.percentProgress == 100.0
                )
            } else row
        }
    }
}
