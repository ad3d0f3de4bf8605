/*
 * Row predicate that returns true for loading rows and spacer rows and false for every other row.
 */
package app.feed

import app.comments.ui.SpacerRow
import app.loading2.LoadingRow
import app.paging.Labeled

object AdOrCardRowPredicate : (Labeled) -> Boolean {

    override fun invoke(row: Labeled): Boolean {
        return when (row) {
            is LoadingRow -> true
            is SpacerRow -> true
            else -> false
        }
    }
}
