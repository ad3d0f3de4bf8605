package app.course

import org.dalririx.courses_core.domain.entities.Course

/**
 * DataRowDelegate passes one CourseRowListener to each CourseDescriptionViewHolder it creates.
 */
interface CourseRowListener {
  fun onCourseSelected(course: Course)

  /** "See more" on the course's description: the course is opened, as when it is selected. */
  fun onSeeMoreClick(course: Course) = onCourseSelected(course)
}
