/*
 * Callbacks a course card uses to report actions, playback and tracking events to its host.
 */
package app.aldaren

interface CourseCardListener {
    fun trackEvent(currentPosition: Int, eventParams: Map<String, Any?>)
    fun onCourseAction(currentPosition: Int, isDownloaded: Boolean?, title: String?, coverUrl: String?)
    fun onPlaybackPosition(currentPosition: Int, timestamp: Long)
}
