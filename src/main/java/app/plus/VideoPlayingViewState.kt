/*
 * Video view state; seek position defaults to zero and playback to unpaused.
 */
package app.plus

data class VideoPlayingViewState(val videoUrl: String, val seekPosition: Int = 0, val isPaused: Boolean = false)
