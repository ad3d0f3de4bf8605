/*
 * Filters a course list down to courses whose directoryHidden is exactly false; the companion
 * implements the same Function, so either the class name or the instance can be passed.
 */
package app.courses.filters

import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.functions.Function

internal class VisibleCourseFilter : Function<List<Course>, List<Course>> {

    override fun apply(courseList: List<Course>): List<Course> =
        courseList.filter { course -> course.directoryHidden == false }

    companion object : Function<List<Course>, List<Course>> {
        val instance = VisibleCourseFilter()

        /** The filter itself, for callers that pass the class name: [instance]. */
        override fun apply(courseList: List<Course>): List<Course> = instance.apply(courseList)
    }

}
