/*
 * True only for loading rows; MergeNewPostsUpdater uses it to remove them.
 */
package app.feed

import app.loading2.LoadingRow
import app.paging.Labeled

object AdRowPredicate : (Labeled) -> Boolean {
    override fun invoke(row: Labeled): Boolean {
        return row is LoadingRow
    }
}
