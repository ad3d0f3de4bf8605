package app.lesson.download

/**
 * Holds a ready message String, unlike DownloadErrorState, which carries Int ids.
 */
data class LessonDeletedError(val errorMessage: String) : DownloadState()
