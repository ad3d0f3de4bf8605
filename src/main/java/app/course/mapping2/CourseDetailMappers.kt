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

  /**
   * The landing detail's mappers, each the CourseMappers one for the additional-info type it
   * reads (reviews, softwares, areas, final project, units and the four price tiers).
   */
  val reviewMapper get() = CourseMappers.reviewMapper
  val softwareMapper get() = CourseMappers.softwareMapper
  val areaMapper get() = CourseMappers.areaMapper
  val finalProjectMapper get() = CourseMappers.finalProjectDtoMapper
  val courseUnitsMapper get() = CourseMappers.courseUnitsListMapper
  val realTierMapper get() = CourseMappers.priceDtoMapper
  val baseTierMapper get() = CourseMappers.priceMapper
  val realTierForUsaMapper get() = CourseMappers.altPriceDtoMapper
  val baseTierForUsaMapper get() = CourseMappers.altPriceMapper
}
