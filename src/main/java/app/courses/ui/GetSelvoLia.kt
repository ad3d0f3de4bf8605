/*
 * Bundles the course repository, the user's Plus source and an error mapper, and exposes them
 * under other names, along with a main-thread scheduler that is fetched on every read. The nested
 * composable holds the nullable parts of a purchased-course view. The companion helpers change
 * course objects in place: one marks a video finished when little time remains, and the other
 * copies completion flags and video progress from a CourseProgress into a course tree.
 */
package app.courses.ui

import apierror.ErrorMapper
import app.course.mapping.orFalse
import app.courses.api.CourseRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.util.supplier.UserPlusRepository
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseProgress
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo
import org.dalririx.courses_core.domain.entities.VideoItem

/**
 * UseCase que obtiene un curso y construye el modelo componible de curso comprado.
 */
data class GetSelvoLia(
    val coursesRepository: CourseRepository,
    val getUser: UserPlusRepository,
    val errorParser: ErrorMapper
) {
    /** The user's source and the courses' repository, under the names the course player reads them by. */
    val userRepository: UserPlusRepository get() = getUser
    val courseRepository: CourseRepository get() = coursesRepository

    /** Where the course data is delivered: the main thread. */
    val schedulers: Scheduler get() = AndroidSchedulers.mainThread()

    /** Composable representation of a purchased course. */
    data class SelvoLiaComposable(
        val course: Course?,
        val mostRecentViewedVideo: MostRecentViewedVideo?,
        val isCoursePurchased: Boolean?,
        val isUserAdmin: Boolean?,
        val userIsPlus: Boolean?,
        val progress: CourseProgress?
    )

    companion object {
        // Example: a duration of 300 and a progress of 292 leave 8, which is at most 10, so
        // progress becomes 300 and percent becomes 100. A progress of 280 leaves 20, and nothing
        // changes. A missing video, missing progress, or a duration of zero or less leaves the
        // video as it is.
        internal fun markNearlyComplete(video: VideoItem?) {
            video ?: return
            val duration = video.duration.unboxOrZero()
            if (duration <= 0) return
            val progress = video.videoItemProgress
            if (progress != null &&
                duration - progress.progress.unboxOrZero() <= 10
            ) {
                progress.percentProgress = 100.0
                progress.progress = duration
            }
        }

        // Returns the same course object after changing it. Unit and task flags come from maps
        // keyed by the id as a string, while lesson and final project progress come from
        // progressMap keyed by the id itself. A lesson with no entry has its progress set to null.
        internal fun mergeProgress(course: Course?, courseProgress: CourseProgress?): Course? {
            if (course == null) return null
            if (courseProgress == null) return course
            course.courseContent?.units?.forEach { unit ->
                unit.completedByUser =
                    orFalse(courseProgress.unitsCompletedByUser?.get(unit.id.toString()))
                unit.tasks?.forEach {
                    it.completedByTheUser =
                        orFalse(courseProgress.tasksCompletedByUser?.get(it.id.toString()))
                }
                unit.lessons?.forEach {
                    it.videoItem?.videoItemProgress =
                        courseProgress.progressMap?.get(it.id)?.videoItemProgress
                }
            }
            course.courseContent?.finalProject?.let { project ->
                project.videoItem?.videoItemProgress =
                    courseProgress.progressMap?.get(project.id)?.videoItemProgress
            }
            // Child courses are changed in place with the same progress, so the recursive results
            // can be dropped.
            course.aldaRen?.forEach { mergeProgress(it, courseProgress) }
            return course
        }
    }
}
