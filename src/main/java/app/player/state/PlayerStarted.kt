/*
 * PlayerEvent object with no payload, signalling that playback has started.
 */
package app.player.state

object PlayerStarted : PlayerEvent()
