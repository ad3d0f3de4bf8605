/*
 * PlayerCommand object with no fields, the no-op choice among player commands.
 */
package app.player.state

object NoOpPlayerCommand : PlayerCommand()
