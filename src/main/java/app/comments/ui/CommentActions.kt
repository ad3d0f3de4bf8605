package app.comments.ui

import android.os.Bundle
import community.fullscreen.CommunityFullScreenViewerParams

/**
 * Callbacks that comment rows send to the screen showing them.
 */
interface CommentActions : BaseView {
    fun openEditor(commentId: String)

    fun openReport(commentId: String)

    fun onImageClick(url: String)

    fun restoreState(state: Bundle?, params: CommunityFullScreenViewerParams)

    fun onCommentClicked(commentId: String)

    fun onRetry()

    /** The edit icon of comment [commentId] was tapped: it opens as [openEditor] opens it. */
    fun onEditClick(commentId: String) = openEditor(commentId)

    /** The author of [row] was tapped. */
    fun onUserClick(row: CommentRow)

    /** The comment at [position] was liked. */
    fun onLike(position: Int, commentId: String?)

    /** The like of the comment at [position] was taken back. */
    fun onUnlike(position: Int, commentId: String?)

    /** Opens the images of a comment full screen; [options] holds the shared-element transition. */
    fun openFullScreenViewer(options: Bundle, params: CommunityFullScreenViewerParams)
}
