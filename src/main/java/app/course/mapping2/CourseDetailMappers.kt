package app.course.mapping2

import app.course2.BasicCourse
import org.dalririx.courses_core.domain.entities.Course

object CourseDetailMappers {

	val courseDetailMapper = CourseDetailDtoMapper.instance

  /**
   * CourseDetailDtoMapper uses this to map each bundle course child.
   */
  val courseDtoMapper = CourseDtoMapper.instance

  /**
   * Maps a basic course, failing when the response carried none.
   */
  fun invoke(basicCourse: BasicCourse?): Course =
    courseDetailMapper.invoke(basicCourse) ?: throw NoSuchElementException("The response holds no course")
}
