/*
 * Video event naming, by id, the lesson whose player paused.
 */
package app.events4

data class OnPauseVideoPlayer(val lessonId: Int) : VideoEventBase()
