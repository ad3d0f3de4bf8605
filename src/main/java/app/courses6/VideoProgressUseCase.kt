package app.courses6

import apierror.ErrorMapper
import app.course.mapping.CommonUtils
import app.courses.api.CourseRepository
import app.rx.withErrorHandling
import app.util.unboxOrZero
import app.util3.RelativeDateFormatter
import io.reactivex.rxjava3.core.Observable
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.courses_core.domain.entities.VideoItemProgress
import java.util.concurrent.TimeUnit

/**
 * dateUtils is only a constructor parameter and is not kept.
 */
class VideoProgressUseCase(private val coursesRepository: CourseRepository, dateUtils: RelativeDateFormatter, private val errorParser: ErrorMapper) {

    data class Params(val courseId: Int, val videoId: Int, val minutes: Int, val seconds: Int, val isBasic: Boolean = false)

    /** The same parameters, under the name the course request action builds them by. */
    typealias ProgressParams = Params

    companion object {
        const val DEFAULT_VALUE = 0

        // Video item of the first lesson whose video id or lesson id matches the requested video id
        private fun findVideoItem(course: Course, params: Params): VideoItem? {
            // Null courseContent or units yields null. Units are scanned in order and the first
            // unit with a match wins.
            return course.courseContent?.units?.let { units ->
                units.asSequence().mapNotNull {
                    it.lessons?.find {
                        // Either id matches, so passing a lesson id as videoId also finds that
                        // lesson's video.
                        it.videoItem?.id == params.videoId || it.id == params.videoId
                    }
                }.firstOrNull()?.videoItem
            }
        }
    }

    /** The video item of [params]' course whose progress is saved, under the name the offline player calls. */
    fun execute(params: Params): Observable<VideoItem> = getProgress(params)

    fun getProgress(
        params: Params
    ): Observable<VideoItem> {
        return coursesRepository.fetchCourse(params.courseId, false).map { course ->
            var videoItem: VideoItem? = null
            // Only child courses are searched, and the first child with a match wins. The parent's
            // own units and final project are skipped.
            if (params.isBasic) {
                //In case we are using a basic course, find the correct video item
                //checking in each child course.
                run loop@{
                    (course.aldaRen.orEmpty()).forEach { childCourse ->
                        findVideoItem(childCourse, params)?.let {
                            videoItem = it
                            return@loop
                        }
                    }
                }
            } else {
                videoItem = findVideoItem(course, params)
                // Falls back to the final project's video when no lesson matches
                CommonUtils.invokeIf({
                    val isFinalProjectVideo = course.courseContent?.finalProject?.videoItem?.id == params.videoId
                    CommonUtils.invokeIf({
                        videoItem = course.courseContent?.finalProject?.videoItem
                    }, isFinalProjectVideo)
                }, videoItem == null)
            }
            // The throw happens inside map, so the miss reaches subscribers as an error through
            // withErrorHandling.
            val currentVideoItem = videoItem ?: throw RuntimeException("The video item obtained is null")

            // For example, 2 minutes 30 seconds gives 150.
            val progressInSeconds = params.minutes * 60 + params.seconds
            val duration = currentVideoItem.duration.unboxOrZero()
            val item = if (duration > 0) {
                // Within 10 seconds of the end counts as 100. With duration 600, progress 595
                // gives 100 and progress 300 gives 50, since division truncates. Progress past the
                // end also gives 100.
                if (duration - progressInSeconds <= 10) 100 else (progressInSeconds * 100) / duration
            } else {
                // A zero or non-positive duration avoids dividing by zero and reports 0 percent.
                DEFAULT_VALUE
            }
            val percentage = item.toDouble()

            // trackedAt is Unix time in seconds, narrowed to Int.
            currentVideoItem.copy(
                videoItemProgress = VideoItemProgress(id = params.videoId
                        ,progress = progressInSeconds,
                          percentProgress = percentage,
                        trackedAt = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()))
        }.withErrorHandling(errorParser).toObservable()
    }
}
