package comments

/** The states of a project's comment replies, under the names the comment screen's callback uses. */
typealias CommentsViewState = app.viewstate2.ReplyStateBase
typealias IdleViewState = app.viewstate2.IdleViewState
typealias ReplyIdleViewState = app.viewstate2.ReplyIdleViewState
