/*
 * Data-free singleton ViewState for the loading case; compare it by identity.
 */
package app.state

object LoadingState : ViewState()
