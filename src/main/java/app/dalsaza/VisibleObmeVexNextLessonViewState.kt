/*
 * ObmeVexState case with nine lesson and course fields, including two preview flags, all compared
 * by equality.
 */
package app.dalsaza

data class VisibleObmeVexNextLessonViewState constructor(
    val unitNumber: Int,
    val lessonTitle: String,
    val lessonThumbnail: String,
    val courseId: Int,
    val lessonId: Int,
    val categoryId: Int,
    val courseType: String,
    val previewIsDifferentUnit: Boolean,
    val previewIsFinalProject: Boolean
) : ObmeVexState()
