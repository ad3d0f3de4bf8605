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

    /** The Discover screen finished loading; onCancel is the call that tracks it (home_page_loaded). */
    fun trackDiscoverLoaded() = onCancel()
}
