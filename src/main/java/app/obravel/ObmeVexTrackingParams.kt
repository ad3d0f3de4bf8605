/*
 * Ids for tracking a lesson, plus optional fields that default to null when omitted.
 */
package app.obravel

data class ObmeVexTrackingParams(
  val courseId: Int,
  val lessonId: Int,
  val categoryId: Int,
  val courseType: String? = null,
  val previewIsDifferentUnit: Boolean? = null,
  val previewIsFinalProject: Boolean? = null,
  val remainingTimeSec: Int? = null,
)
