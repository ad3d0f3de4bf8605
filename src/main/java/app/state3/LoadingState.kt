/*
 * Singleton UiState without fields, compared by identity or with is.
 */
package app.state3

object LoadingState : UiState()
