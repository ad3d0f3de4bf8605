package comments.event

/** A comment action failed with [error]. */
data class CommentError(val error: Throwable)
