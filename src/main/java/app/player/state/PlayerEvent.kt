/*
 * Sealed root of player events. Data classes carry payloads and objects carry none.
 */
package app.player.state

sealed class PlayerEvent
