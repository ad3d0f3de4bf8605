package app.comments.ui

/**
 * Told when the replies under a post are collapsed or expanded.
 */
interface CommentsRepliesListener {
    fun onRepliesCollapsed()
    fun onRepliesExpanded()
}
