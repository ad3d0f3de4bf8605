/*
 * Wraps the filter rows for display, and toString prints only those rows under the FilterViewState
 * label.
 */
package app.courses.directory

import app.search.filters.SearchCourseByCategoryRow

data class FilterViewState(
    val filterRows: List<SearchCourseByCategoryRow>
) {
    override fun toString(): String {
        return StringBuilder("FilterViewState(filterRows=").append(filterRows)
            .append(')').toString()
    }
}
