/*
 * Singleton ControlsState with no data, for player controls being hidden.
 */
package app.player.state

object ControlsHidden : ControlsState()
