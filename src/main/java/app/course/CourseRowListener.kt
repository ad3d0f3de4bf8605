package app.course

import org.dalririx.courses_core.domain.entities.Course

/**
 * DataRowDelegate passes one CourseRowListener to each CourseDescriptionViewHolder it creates.
 */
interface CourseRowListener {
  fun onCourseSelected(course: Course)
}
