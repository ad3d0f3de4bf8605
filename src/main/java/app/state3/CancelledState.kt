/*
 * Singleton UiState holding no data, so every use shares one instance.
 */
package app.state3

object CancelledState : UiState()
