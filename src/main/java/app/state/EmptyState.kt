/*
 * Data-free singleton ViewState for the empty case; compare it by identity.
 */
package app.state

object EmptyState : ViewState()
