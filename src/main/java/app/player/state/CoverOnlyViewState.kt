/*
 * ViewState that carries only a cover image URL and no playback position.
 */
package app.player.state

data class CoverOnlyViewState(val coverUrl: String) : ViewState()
