package app.course.mapping2

object CourseSummaryMappers {

  /**
   * Exposes the single instance, because CourseSummaryMapper cannot be constructed elsewhere.
   */
  val courseSummaryMapper = CourseSummaryMapper.instance
}
