/*
 * Stateless singleton UiState; a when check can match it directly.
 */
package app.state3

object SuccessState : UiState()
