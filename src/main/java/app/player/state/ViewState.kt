/*
 * Sealed root for player screen states, such as VideoPlayingViewState and CoverOnlyViewState.
 */
package app.player.state

sealed class ViewState
