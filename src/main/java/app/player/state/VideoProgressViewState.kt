/*
 * Display values for progress: position and duration as text, plus an Int percent. It is not a
 * ViewState.
 */
package app.player.state

data class VideoProgressViewState(
    val currentPosition: String,
    val duration: String,
    val videoProgressPercent: Int
)
