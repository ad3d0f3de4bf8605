/*
 * ViewState for cast playback: a Long start position plus a cover image URL.
 */
package app.player.state

data class VideoCastPlayingViewState(
    val startFrom: Long,
    val coverUrl: String
) : ViewState()
