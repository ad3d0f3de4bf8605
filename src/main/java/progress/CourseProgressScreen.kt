package progress

import org.dalririx.courses_core.domain.entities.Course

/** A screen that lists courses with the user's progress in them. */
interface CourseProgressScreen {
    /** The courses on screen now. */
    fun currentCourses(): List<Course>

    fun showCourses(courses: List<Course>)
}
