/*
 * Flags a change when two SearchCourseByCategoryRow items differ in isSelected; any other pair of
 * rows yields null.
 */
package app.search.ui

import app.paging.Labeled
import app.search.filters.SearchCourseByCategoryRow

object ItemDiffCallback : Function2<Labeled, Labeled, Boolean?> {

    override operator fun invoke(oldItem: Labeled, newItem: Labeled): Boolean? {
        return if (oldItem is SearchCourseByCategoryRow && newItem is SearchCourseByCategoryRow) {
            oldItem.isSelected != newItem.isSelected
        } else {
            null
        }
    }
}
