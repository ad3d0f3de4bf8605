/*
 * Callbacks a video row sends to its host: lesson selection and opening, playback progress, a
 * download request, resume, pause and state change, and description expansion.
 */
package app.lessons.list

interface VideoActionListener {
    fun onVideoSelected(lessonId: Int)
    fun onVideoOpened(lessonRow: LessonRow)
    fun onDownloadResumed(
        courseId: Int,
        lessonId: Int,
        categoryId: Int,
        videoSize: Int,
        progress: Double,
        isBasic: Boolean
    )
    fun onDownloadPaused(
        courseId: Int,
        lessonId: Int,
        categoryId: Int,
        videoSize: Int,
        progress: Double,
        isBasic: Boolean
    )
    fun onDownloadRequested(lessonId: Int)
    fun onDownloadStateChanged(
        lessonId: Int,
        courseId: Int,
        isBasic: Boolean,
        categoryId: Int
    )

    fun onVideoProgressChanged(
        courseId: Int,
        lessonId: Int,
        categoryId: Int,
        videoSize: Int,
        progress: Double,
    )

    /**
     * Video rows pass a lesson id here, with the negation of their bound expanded state.
     */
    fun onExpandChanged(position: Int, shouldExpand: Boolean)
}
