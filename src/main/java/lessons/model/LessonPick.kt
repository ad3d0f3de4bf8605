package lessons.model

/** The lesson [lessonId] of course [courseId] that the user picked to watch. */
data class LessonPick(val courseId: Int, val lessonId: Int)
