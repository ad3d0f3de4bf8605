/*
 * Playback snapshot: playing flag, position, duration and a window index.
 */
package app.video

data class VideoProgress(
    val videoIsPlaying: Boolean,
    val currentPosition: Long,
    val duration: Long,
    val windowIndexToSave: Int,
)
