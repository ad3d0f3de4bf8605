/*
 * Two singleton states, telling whether an action is idle or pending.
 */
package app.subscription.state

sealed class ActionState {
    object ActionIdle : ActionState()
    object ActionPending : ActionState()
}
