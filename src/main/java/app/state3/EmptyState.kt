/*
 * Data-free UiState singleton; a when branch can match it directly.
 */
package app.state3

object EmptyState : UiState()
