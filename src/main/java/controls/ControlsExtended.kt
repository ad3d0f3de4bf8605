package controls

/** The controls' states of a player with playback settings, under the names the course player imports. */
typealias ControlsShownExtended = app.player.state.ControlsShownExtended
typealias ControlsHiddenExtended = app.player.state.ControlsHiddenExtended
