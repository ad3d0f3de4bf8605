/*
 * Holds one row of selected search filter chips as a Parcelable, Labeled item. It can rebuild the
 * row with a new filter list while keeping its type, name, icons and chip settings.
 */
package app.search.filters

import android.os.Parcelable
import app.filter.SearchFilterItem
import app.model.filter.FilterBase
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedSearchFiltersRow(
    val type: FilterBase,
    val filterSelectorName: String,
    val filters: List<SearchFilterItem>,
    val nonAppliedFilterIcon: Int?,
    val appliedFilterIcon: Int?,
    val chipImage: Int?,
    val chipType: Int
): Parcelable, Labeled {
    /**
     * Every row has the same title and the same id (the row layout resource), so neither tells
     * rows apart.
     */
    override val title = "DEFAULT"

    /** The filter this chip row selects, under the name the chip view holder reads it by. */
    val filterBase: FilterBase get() = type

    override val id: Int = R.layout.view_selected_search_filter_row

    /**
     * A data class's hashCode covers only the seven constructor properties. Rows that differ in
     * filters, icons or name therefore usually hash differently, while title, filterBase and id
     * add nothing.
     */
    override fun contentHash(): Int = hashCode()

    /** This row with [items] as its filters: [withFilters]. */
    fun withFilters(items: List<SearchFilterItem>): SelectedSearchFiltersRow = withFilters(this, items)

    companion object {
        fun withFilters(
            filterRow: SelectedSearchFiltersRow,
            filters: List<SearchFilterItem>
        ): SelectedSearchFiltersRow {
            // Copies every constructor property of filterRow except filters, giving the same
            // result as filterRow.copy(filters = filters).
            return SelectedSearchFiltersRow(
                type = filterRow.type,
                filterSelectorName = filterRow.filterSelectorName,
                filters = filters,
                nonAppliedFilterIcon = filterRow.nonAppliedFilterIcon,
                appliedFilterIcon = filterRow.appliedFilterIcon,
                chipImage = filterRow.chipImage,
                chipType = filterRow.chipType
            )
        }
    }
}
