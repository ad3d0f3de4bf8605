/*
 * True only for paginated image gallery rows; InsertSeparatorUpdater removes these before adding
 * one back.
 */
package app.feed

import app.comments.ui.PaginatedImagePostRow
import app.paging.Labeled

object ImageRowPredicate : (Labeled) -> Boolean {
    override fun invoke(row: Labeled): Boolean {
        return row is PaginatedImagePostRow
    }
}
