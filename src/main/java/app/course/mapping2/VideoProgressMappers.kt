package app.course.mapping2

object VideoProgressMappers {

  /**
   * Shares the single mapper instance, because its constructor is private.
   */
  val videoItemProgressMapper = VideoItemProgressMapper.instance
}
