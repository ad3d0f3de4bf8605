package app.courses.navigation

import app.courses.api.CourseRepository
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseUnit

/**
 * Finds where the videos of a play queue stand in a course: in which units, in which child course
 * of a basic course, and whether the next one is the final project.
 */
class CourseUnitFinder(val coursesRepository: CourseRepository) {

    /** The video playing now and the one queued after it, inside the course that holds them. */
    data class NavigationParams(
        val currentVideoId: Int,
        val nextVideoId: Int?,
        val currentCourse: Course
    )

    companion object {

        /**
         * The units of the course that holds the videos: for a basic course, the units of its
         * child courses in order; for any other course, its own units. Null when it has none.
         */
        @JvmStatic
        fun findCurrentCourseUnit(course: Course): List<CourseUnit>? {
            if (course.isBasic == true) {
                return course.aldaRen?.flatMap { it.courseContent?.units.orEmpty() }
            }
            return course.courseContent?.units
        }

        /** True when the next video belongs to another unit than the current one. */
        @JvmStatic
        fun isNavigationChanged(params: NavigationParams): Boolean {
            val nextVideoId = params.nextVideoId ?: return false
            val units = findCurrentCourseUnit(params.currentCourse).orEmpty()
            val currentUnit = units.indexOfFirst { unit -> unit.lessons.orEmpty().any { it.videoItem?.id == params.currentVideoId } }
            val nextUnit = units.indexOfFirst { unit -> unit.lessons.orEmpty().any { it.videoItem?.id == nextVideoId } }
            return currentUnit != nextUnit
        }

        /** True when the next video is the video of the course's final project. */
        @JvmStatic
        fun isFinalProjectVideo(params: NavigationParams): Boolean {
            val finalProjectVideoId = params.currentCourse.courseContent?.finalProject?.videoItem?.id ?: return false
            return params.nextVideoId == finalProjectVideoId
        }
    }
}
