/*
 * Data-free singleton UiEvent; compared by identity, one shared instance.
 */
package app.state

object EmptyUiEvent : UiEvent()
