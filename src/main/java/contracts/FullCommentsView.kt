package contracts

import comments.model.Comment

/** What a comment row of the all-comments screen asks of that screen. */
interface FullCommentsView {
    fun updateLikeState(comment: Comment, liked: Boolean)
    fun likeComment(commentOnHold: String?)
    fun unlikeComment(commentOnHold: String?)
    fun openUserProfile(userId: String)
    fun showEditorWith(permalink: String)
    fun translateComment(id: Int, text: String?)
    fun showOriginalComment(id: Int, commentId: String?)
}
