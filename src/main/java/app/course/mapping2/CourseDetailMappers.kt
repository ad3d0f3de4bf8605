package app.course.mapping2

object CourseDetailMappers {

	val courseDetailMapper = CourseDetailDtoMapper.instance

  /**
   * CourseDetailDtoMapper uses this to map each bundle course child.
   */
  val courseDtoMapper = CourseDtoMapper.instance
}
