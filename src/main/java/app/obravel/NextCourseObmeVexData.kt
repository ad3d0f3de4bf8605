/*
 * Holds the next course's and lesson's ids, titles, duration and thumbnail as one ObmeVexData
 * case.
 */
package app.obravel

data class NextCourseObmeVexData(
  val courseId: Int,
  val lessonId: Int,
  val categoryId: Int,
  val courseTitle: String,
  val basicCourseIndex: Int,
  val lessonTitle: String,
  val lessonDuration: Int,
  val lessonThumbnail: String,
) : ObmeVexData()
