/*
 * True for loading rows and post rows; MergeMorePostsUpdater strips both before adding the new
 * page of posts.
 */
package app.feed

import app.comments.ui.PostRow
import app.loading2.LoadingRow
import app.paging.Labeled

object AdOrPostRowPredicate : (Labeled) -> Boolean {
    override fun invoke(row: Labeled): Boolean {
        return row is LoadingRow || row is PostRow
    }
}
