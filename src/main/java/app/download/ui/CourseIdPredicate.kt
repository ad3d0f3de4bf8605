/*
 * Matches only MyCourseRow rows whose courseId equals the given id, so it fits the conditions
 * parameter of updateRenderables.
 */
package app.download.ui

import app.paging.Labeled
import courses.mycourses.MyCourseRow

class CourseIdPredicate(val courseId: Int) : (Labeled) -> Boolean {
    override fun invoke(renderable: Labeled): Boolean {
        return renderable is MyCourseRow && renderable.courseId == courseId
    }
}
