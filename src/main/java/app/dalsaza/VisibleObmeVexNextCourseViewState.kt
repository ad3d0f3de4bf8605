/*
 * ObmeVexState case carrying nine course and lesson fields; data-class equality compares every one
 * of them.
 */
package app.dalsaza

data class VisibleObmeVexNextCourseViewState constructor(
    val courseId: Int,
    val lessonId: Int,
    val categoryId: Int,
    val courseTitle: String,
    val courseNumber: Int,
    val coursePosition: Int,
    val lessonTitle: String,
    val lessonDuration: Int,
    val lessonThumbnail: String
) : ObmeVexState()
