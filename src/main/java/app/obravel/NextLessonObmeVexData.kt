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
) : ObmeVexData()
