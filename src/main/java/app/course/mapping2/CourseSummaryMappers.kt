package app.course.mapping2

import app.course.api.CourseResponse
import org.dalririx.courses_core.domain.entities.Course

object CourseSummaryMappers {

  /**
   * Exposes the single instance, because CourseSummaryMapper cannot be constructed elsewhere.
   */
  val courseSummaryMapper = CourseSummaryMapper.instance

  /** Maps a course response with the shared instance. */
  operator fun invoke(response: CourseResponse): Course = courseSummaryMapper(response)
}
