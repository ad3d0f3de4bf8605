/*
 * PlayerCommand object with no fields, used to request a pause.
 */
package app.player.state

object PauseCommand : PlayerCommand()
