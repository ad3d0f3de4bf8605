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
}
