package adapters

import comments.model.Comment

/**
 * Receives the actions of a project's rows: its header, its images and its comments. The
 * holders call the short forms at the bottom, which hand on to the screen's actions.
 */
interface CommentRowListener {
    fun onProfileClicked(userId: String)
    fun onCommentSelected(permalink: String)
    fun onViewMoreClicked()
    fun onCommentLikeClicked(comment: Comment, isLike: Boolean)
    fun translateComment(messageId: Int, commentId: String)
    fun updateCommentAuthor(messageId: Int, profileId: String)
    fun setFollowing(userId: String, isFollowing: Boolean)
    fun followUser(userId: String)
    fun unfollowUser(userId: String)
    fun showMoreOptions()

    fun onUserClicked(userId: String) = onProfileClicked(userId)
    fun onAvatarClick(userId: String) = onProfileClicked(userId)
    fun onNameClick(userId: String) = onProfileClicked(userId)
    fun onFollowClick(userId: String) = followUser(userId)
    fun onArrowClick() = showMoreOptions()
    fun onSeeCommentsClick() = onViewMoreClicked()
    fun onTranslate(position: Int, commentId: String) = translateComment(position, commentId)
    fun onCommentSelected(position: Int, commentId: String) = onCommentSelected(commentId)

    /** A comment was tapped: it opens among the project's comments (a comment without an id opens the list). */
    fun onCommentClick(comment: Comment, isAuthenticated: Boolean) = onCommentSelected(comment.id.orEmpty())

    /** A link of the project header was tapped: [permalink] is the one it opens. */
    fun onClick(permalink: String) = onCommentSelected(permalink)
}
