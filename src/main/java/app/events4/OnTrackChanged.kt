/*
 * Video event carrying the id of the newly current lesson.
 */
package app.events4

data class OnTrackChanged(val lessonId: Int) : VideoEventBase()
