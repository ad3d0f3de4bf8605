/*
 * Data-free singleton ViewState; every use refers to the same instance.
 */
package app.state

object ClearEditorEvent : ViewState()
