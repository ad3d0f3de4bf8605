package app.download.listeners

/**
 * Lesson download callbacks; onDownloadRemoved takes the lesson id as a String.
 */
interface PeldeRoListener {
    fun onLessonClicked(item: AlertAction, url: String)
    fun onUrlResolved(url: String)
    fun onRetry()
    fun onCancel()
    fun onDownloadRemoved(lessonId: String)
}
