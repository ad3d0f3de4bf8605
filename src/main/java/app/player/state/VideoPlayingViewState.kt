/*
 * ViewState pairing the playbackPositionMs position with a cover image URL.
 */
package app.player.state

data class VideoPlayingViewState(
    val playbackPositionMs: Long,
    val coverUrl: String
) : ViewState()
