/*
 * Callbacks a comments row raises for profile, reply and image taps, full-screen viewing and
 * retry, in addition to like events.
 */
package app.comments.ui

import android.os.Bundle
import community.fullscreen.CommunityFullScreenViewerParams

interface CommentsRowListener : CommentLikeListener {

    fun onProfileClick(userId: String)

    fun onReplyClick(itemId: String)

    fun onImageClick(imageUrl: String)

    fun openFullScreenViewer(options: Bundle, params: CommunityFullScreenViewerParams)

    fun onRetry()

}
