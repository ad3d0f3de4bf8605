/*
 * Data-free singleton UiEvent; every reference is the same object.
 */
package app.state

object ReloadUiEvent : UiEvent()
