/*
 * A single shared state instance with no data, extending the non-parcelable BaseState.
 */
package login.ui

object DefaultState : BaseState()
