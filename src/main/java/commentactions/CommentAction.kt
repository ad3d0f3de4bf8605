package commentactions

/** What the comment editor's send button asks for: a new comment, or an edit of the shown one. */
sealed interface CommentAction

/** A new comment with the typed [text]. */
data class NewComment(val text: String) : CommentAction

/** An edit of a comment: the typed [text] replaces [previousText]. */
data class EditComment(val text: String, val previousText: String) : CommentAction
