package app.course.data

import analytics6.CourseClickParams

interface CourseRepository {
  /**
   * Fetches the CourseClickParams for the given course id.
   */
  fun fetchCourse(courseId: String): Single<CourseClickParams>
}
