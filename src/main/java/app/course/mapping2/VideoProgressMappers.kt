package app.course.mapping2

object VideoProgressMappers {

  /**
   * Shares the single mapper instance, because its constructor is private.
   */
  val videoItemProgressMapper = VideoItemProgressMapper.instance
}

/** The shared mapper, for callers that import it by name. */
val videoItemProgressMapper: VideoItemProgressMapper get() = VideoProgressMappers.videoItemProgressMapper
