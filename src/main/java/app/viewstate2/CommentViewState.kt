package app.viewstate2

/** The comment that could not be posted, under the name the comment editor reads it by. */
typealias CommentViewState = CommentToViewState
