package app.comments.ui

import android.os.Bundle
import community.fullscreen.CommunityFullScreenViewerParams

/**
 * Like callbacks plus the full-screen viewer and edit, which receives the row id.
 */
interface CommentOptionsListener : CommentLikeListener {

    fun openFullScreenViewer(options: Bundle, params: CommunityFullScreenViewerParams)

    fun onEditClick(rowId: String?)

    /** The author [userId] of a post was tapped; a post without an author gives null. */
    fun onUserClicked(userId: String?)

}
