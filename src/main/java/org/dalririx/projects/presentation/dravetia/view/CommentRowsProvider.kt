package org.dalririx.projects.presentation.dravetia.view

import adapters.CommentRowListener
import app.paging.Labeled
import app.paging.PageProvider
import app.projectviewer.ProjectViewerOneCommentRow
import app.projectviewer.SkeletonRowAdapter
import app.loading2.LoadingRow
import app.viewholder4.ItemViewHolderFactory
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory
import comments.model.Comment
import contracts.FullCommentsView
import org.dalririx.projects.R

/**
 * The rows of the all-comments screen: comment rows hand their clicks to [view]; the skeleton and
 * loading rows only show their layout. The position argument is the row's layout id.
 */
class CommentRowsProvider(private val view: FullCommentsView) : PageProvider<Labeled>, CommentRowListener {

    override fun pageAt(position: Int): ViewHolderFactory<Labeled> =
        when (position) {
            R.layout.comment_row -> ProjectViewerOneCommentRow.CommentRowDelegate(position, this)
            R.layout.skeleton_project_viewer_one_comment_row -> SkeletonRowAdapter(position)
            LoadingRow().layout -> ItemViewHolderFactory(position)
            else -> EmptyRowAdapter(position)
        }

    override fun onProfileClicked(userId: String) = view.openUserProfile(userId)
    override fun onCommentSelected(permalink: String) = view.showEditorWith(permalink)
    override fun onCommentLikeClicked(comment: Comment, isLike: Boolean) =
        if (isLike) view.likeComment(comment.id) else view.unlikeComment(comment.id)
    override fun onCommentClick(comment: Comment, isAuthenticated: Boolean) = view.updateLikeState(comment, isAuthenticated)
    override fun translateComment(messageId: Int, commentId: String) = view.translateComment(messageId, commentId)
    override fun updateCommentAuthor(messageId: Int, profileId: String) = view.showOriginalComment(messageId, profileId)

    // This screen already shows every comment and offers no follow or project options menu from a row.
    override fun onViewMoreClicked() = Unit
    override fun setFollowing(userId: String, isFollowing: Boolean) = Unit
    override fun followUser(userId: String) = Unit
    override fun unfollowUser(userId: String) = Unit
    override fun showMoreOptions() = Unit
}
