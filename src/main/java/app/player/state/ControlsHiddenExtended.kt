package app.player.state

/** Hidden controls of a player that offers playback settings; one shared instance, as for [ControlsHidden]. */
object ControlsHiddenExtended : ControlsState()
