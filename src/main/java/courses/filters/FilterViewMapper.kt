/*
 * Turns search filter state into view data: course-type labels from string resources, selected
 * items as categories, and filter rows with a new selection. The instance methods delegate to
 * companion functions, which need no resource provider.
 */
package courses.filters

import app.filter.SearchFilterItem
import app.model.filter.FilterBase
import app.resources.ResourceProvider
import app.search.filters.SelectedSearchFiltersRow
import org.dalririx.courses_core.domain.entities.Category

class FilterViewMapper(val stringProvider: ResourceProvider) {

	/** The categories of the selected items: [FilterViewMapper.toCategories]. */
	fun toCategories(filters: List<SearchFilterItem>): ArrayList<Category> = FilterViewMapper.toCategories(filters)

	/** The label of a course type's enum name: [getTypeLabel]. */
	fun map(enumValue: String): String = getTypeLabel(enumValue)

	/**
	 * BASICS maps to the basic label, and SPECIALIZATION and any other value fall back to the
	 * specialization label.
	 */
	fun getTypeLabel(enumValue: String): String {
		return when (enumValue) {
			"BASICS" -> stringProvider.getString(R.string.fw_search_filter_subcategory_basic)
			"SPECIALIZATION" -> stringProvider.getString(R.string.also_search_filter_subcategory_specialization)
			else -> stringProvider.getString(R.string.also_search_filter_subcategory_specialization)
		}
	}

	/** The rows with exactly the given values selected in the row of [type]. */
	fun selectValues(type: FilterBase, values: List<String>, filters: List<SelectedSearchFiltersRow>): List<SelectedSearchFiltersRow> =
		applySelectedFilters(type, values, filters)

	companion object {
		// Keeps only selected items, in their original order, each as a Category whose id is
		// converted with toInt().
		fun toCategories(filters: List<SearchFilterItem>): ArrayList<Category> {
			return filters.filter {
				it.selected
			}.mapTo(arrayListOf()) {
				Category(
					id = it.id.toInt(),
					title = it.name
				)
			}
		}

		fun applySelectedFilters(
			type: FilterBase,
			selectedFilters: List<String>,
			filters: List<SelectedSearchFiltersRow>
		): ArrayList<SelectedSearchFiltersRow> {
			return filters.mapTo(arrayListOf()) {
				// In the row of the given type, an item is selected exactly when its id is in
				// selectedFilters. For example, ids ["2"] over items "1" and "2" leave only "2"
				// selected, and other rows are returned as is.
				if (it.type == type) {
					it.copy(
						filters = it.filters.map { item ->
							item.copy(
								selected = selectedFilters.any { selectedId ->
									selectedId == item.id
								}
							)
						}
					)
				} else {
					it
				}
			}
		}
	}
}
