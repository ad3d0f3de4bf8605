/*
 * Stateless UiState object; all references point to one shared instance.
 */
package app.state3

object ErrorState : UiState()
