/*
 * Single shared idle instance among the ReplyStateBase states.
 */
package app.viewstate2

object IdleViewState : ReplyStateBase()
