package app.courses.ui

import org.dalririx.courses_core.domain.entities.Lesson
import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.courses_core.domain.entities.VideoItemProgress

open class LessonListUtils {
    fun applyProgress(params: CurrentProgressParams, it: Lesson): Lesson {
        // Apply current lesson progress to VideoItem inside lesson
        if (params.percentageProgress == null) return it

        // Only the lesson whose id equals params.lessonId changes. Its progress id and trackedAt
        // are kept, while progress and percentage are replaced, even when progress is null. A
        // lesson without a video item stays without one.
        return if (it.id == params.lessonId) {
            // apply calculated lesson progress to video item
            it.copy(
                videoItem = it.videoItem?.copy(
                    videoItemProgress = VideoItemProgress(
                        it.videoItem?.videoItemProgress?.id,
                        params.progress,
                        params.percentageProgress,
                        it.videoItem?.videoItemProgress?.trackedAt
                    )
                )
            )
        } else {
            it
        }
    }

    // trimLessonsFrom: (Int?, List[Lesson]) -> List[Lesson]
    fun trimLessonsFrom(lessonId: Int?, lessons: List<Lesson>): List<Lesson> {
        // An empty input is returned unchanged.
        if (lessons.isEmpty()) return lessons

        // Find the index in descending order of the current lesson, falling back to the first index
        val indexOfCurrent = lessons.indexOfLast { lessonId != null && it.id == lessonId }
            .coerceAtLeast(0)

        // indexOfLast gives -1 when lessonId is null or nothing matches, and coercion turns that
        // into 0, so the whole list is kept. Example: ids [5, 7, 9] with lessonId 7 gives [7, 9].
        // With duplicate ids the last match is used.
        val subList = lessons.subList(indexOfCurrent, lessons.size).ifEmpty {
            // If there's no subList, return the last available item
            lessons.lastOrNull()?.let { listOf(it) }.orEmpty()
        }

        return subList
    }

    /**
     * Keeps the original order and drops every lesson whose videoItem is null.
     */
    fun filterWithVideoItem(lessons: List<Lesson>): List<Lesson> = lessons.mapNotNull { value ->
        // check if video item exist, filter lessons with VideoItem != null
        value.takeIf { it.videoItem != null }
    }

    fun attachDownloadedVideoItems(
        lessons: List<Lesson>,
        downloadedVideoItems: Map<Int, VideoItem?>
    ): List<Lesson> {

        // With no downloads, the same list instance comes back without copies.
        if (downloadedVideoItems.isEmpty()) {
            return lessons
        }

        return lessons.map { lesson ->
            val downloadedVideoItem: VideoItem? = downloadedVideoItems[lesson.id]
            // A lesson with no entry in the map gets videoAssets, audioAsset and vtts set to null.
            // A lesson without a videoItem keeps null.
            val videoItem: VideoItem? = lesson.videoItem?.copy(
                videoAssets = downloadedVideoItem?.videoAssets,
                audioAsset = downloadedVideoItem?.audioAsset,
                vtts = downloadedVideoItem?.vtts
            )

            lesson.copy(videoItem = videoItem)
        }
    }

    data class CurrentProgressParams(
        val lessonId: Int?,
        val progress: Int?,
        val percentageProgress: Double?
    )
}
