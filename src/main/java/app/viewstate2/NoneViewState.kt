/*
 * Single shared "none" instance among the ReplyStateBase states.
 */
package app.viewstate2

object NoneViewState : ReplyStateBase()
