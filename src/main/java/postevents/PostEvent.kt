package postevents

/**
 * The translation of the post or comment [postId] has arrived and stands in the rows.
 */
data class PostEvent(val postId: String)
