/*
 * Data-free singleton ViewState for the default case; compare it by identity.
 */
package app.state

object DefaultState : ViewState()
