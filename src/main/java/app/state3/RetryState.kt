/*
 * UiState case carrying no data; one instance serves every caller.
 */
package app.state3

object RetryState : UiState()
