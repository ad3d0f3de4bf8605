/*
 * Sealed root of player controls states, such as ControlsShown and ControlsHidden.
 */
package app.player.state

sealed class ControlsState
