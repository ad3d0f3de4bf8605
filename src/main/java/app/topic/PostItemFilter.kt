/*
 * Predicate that matches placeholder rows, used to strip loading rows from lists.
 */
package app.topic

import app.comments.ui.PlaceholderRow
import app.paging.Labeled

object PostItemFilter : (Labeled) -> Boolean {

    override fun invoke(item: Labeled): Boolean = item is PlaceholderRow
}
