/*
 * Callbacks from search filter chips: onFilterClick receives the filter behind an applied chip's
 * icon, and onChipClick receives the filter with its selector name and items.
 */
package app.search.filters

import app.filter.SearchFilterItem
import app.model.filter.FilterBase

interface SearchChipsListener {

    fun onFilterClick(filter: FilterBase)

    fun onChipClick(filterBase: FilterBase, filterSelectorName: String, items: List<SearchFilterItem>)

}
