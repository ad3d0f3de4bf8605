/*
 * Sealed root of subtitle visibility states, such as SubtitlesShown and SubtitlesHidden.
 */
package app.player.state

sealed class SubtitlesState
