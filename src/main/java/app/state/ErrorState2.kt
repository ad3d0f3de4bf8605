/*
 * Data-free singleton ViewState for the error case; compare it by identity.
 */
package app.state

object ErrorState2 : ViewState()
