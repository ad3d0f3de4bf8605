/*
 * Picks the row factory for a layout: the Int given to pageAt is matched against layout resource
 * ids, and that same Int is handed to whichever factory is chosen.
 */
package adapters

import adapters.CommentRowListener
import app.paging.Labeled
import app.paging.PageProvider
import app.projectviewer.ProjectViewerOneCommentRow as CommentRow
import app.projectviewer.SkeletonRowAdapter
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory as ItemViewHolderFactory
import app.viewholder4.ItemViewHolderFactory as LayoutViewHolderFactory

class SecondaryViewHolderFactory(
    private val commentRowListener: CommentRowListener
) : PageProvider<Labeled> {

    /**
     * Only the comment row factory needs the constructor's listener; any id without a branch falls
     * back to EmptyRowAdapter instead of failing.
     */
    override fun pageAt(position: Int): ItemViewHolderFactory<Labeled> = when (position) {
        R.layout.comment_row -> CommentRow.CommentRowDelegate(position, commentRowListener)
        R.layout.skeleton_row -> SkeletonRowAdapter(position)
        R.layout.view_comment_recyler_view -> LayoutViewHolderFactory(position)
        else -> EmptyRowAdapter(position) as ItemViewHolderFactory<Labeled>
    }
}
