package app.comments.ui

import android.os.Bundle
import app.feed.RowMappers
import community.fullscreen.CommunityFullScreenViewerParams
import org.dalririx.courses_core.domain.entities.Post

/**
 * Callbacks that the post rows of a topic send to the screen showing them: edit, full-screen
 * images, profile, report, retry of a reply, share, link and post updates.
 */
interface CommentsCallbacks : BaseView {
    fun onEditClick(url: String?)
    fun showOptions(options: Bundle?, screenIntent: CommunityFullScreenViewerParams)
    fun onProfileClick(postId: String)
    fun onReportComment(postId: String)
    fun onReplyRetry()
    fun onPostUpdated(post: Post, isTopic: Boolean)
    fun onShareClick(postId: String)
    fun onLinkClick(postId: String)

    /** The row of [post] or its author was tapped: the screen opens the author. */
    fun onClickTopic(post: PostRow)

    /** The comment button, the read-more link or an image of [post] was tapped: its thread opens, as ClickHandler kind 0 opens it. */
    fun onCommentSelected(post: PostRow) = onPostUpdated(RowMappers.rowToPostMapper(post), post.isTopicClosed)

    /** The actions of the user's own [post] were asked for: its removal, as [onProfileClick]. */
    fun onSelectActionsTopic(post: PostRow) = onProfileClick(post.postId)
}
