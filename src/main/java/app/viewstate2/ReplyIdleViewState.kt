package app.viewstate2

/** A reply was deleted: the screen tells the user so. */
object ReplyIdleViewState : ReplyStateBase()
