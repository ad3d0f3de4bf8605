/*
 * Sealed root for commands sent to the player, such as PauseCommand.
 */
package app.player.state

sealed class PlayerCommand
