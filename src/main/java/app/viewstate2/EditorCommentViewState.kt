package app.viewstate2

/** State of the comment editor. */
data class EditorCommentViewState(
    val sendButtonEnabled: Boolean = false,
    val avatarUrl: String? = null,
    val replyToUserName: String? = null
)
