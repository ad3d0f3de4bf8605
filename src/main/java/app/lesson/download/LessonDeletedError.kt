package app.lesson.download

/**
 * Holds a ready message String, unlike DownloadErrorState, which carries Int ids.
 */
data class LessonDeletedError(val errorMessage: String) : DownloadState() {
    /** The lesson whose deletion failed: the failure does not carry it, so it is unknown (null). */
    val lessonId: Int? get() = null
}
