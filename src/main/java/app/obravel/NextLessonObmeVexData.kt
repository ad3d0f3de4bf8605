package app.obravel

/**
 * basicCourseIndex defaults to 0 when omitted; the preview flags here are non-null, unlike the
 * tracking params.
 */
data class NextLessonObmeVexData(
  val isBasic: Boolean,
  val courseTitle: String,
  val basicCourseIndex: Int = 0,
  val lessonDuration: Int,
  val lessonTitle: String,
  val lessonThumbnail: String,
  val unitIndex: Int,
  val courseId: Int,
  val lessonId: Int,
  val categoryId: Int,
  val courseType: String,
  val previewIsDifferentUnit: Boolean,
  val previewIsFinalProject: Boolean,
) : ObmeVexData() {

  /**
   * The next lesson under the names the binge mapper gives it: [lessonIndex] is the child course's
   * index in a basic course (none for a plain course), the flags say whether the next lesson is in
   * another unit and whether it is the final project's video.
   */
  constructor(
    isBasicCourse: Boolean,
    courseTitle: String,
    lessonIndex: Int? = null,
    lessonDurationSeconds: Int,
    lessonTitle: String,
    lessonThumbUrl: String,
    unitIndex: Int,
    courseId: Int,
    lessonId: Int,
    categoryId: Int,
    courseType: String,
    isNavigationChanged: Boolean,
    isFinalProjectVideo: Boolean,
  ) : this(
    isBasicCourse, courseTitle, lessonIndex ?: 0, lessonDurationSeconds, lessonTitle, lessonThumbUrl,
    unitIndex, courseId, lessonId, categoryId, courseType, isNavigationChanged, isFinalProjectVideo
  )
}
