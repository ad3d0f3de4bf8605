package app.comments.ui

/**
 * Told when the like on a comment row is added or removed; position is the row's adapter position.
 */
interface CommentLikeListener {
    fun onLikeAdded(position: Int, commentId: String?)
    fun onLikeRemoved(position: Int, commentId: String?)
}
