package app.dispatch3

import app.model.filter.ClearFilter
import app.model.filter.PassThroughFilter
import app.model.filter.ResetFilter
import app.model.filter.ShowAllFilter
import org.dalririx.search.presentation.views.CourseDirectoryFragment
import types.FilterType

/**
 * The course directory's filter dialog of [filterType] (a filter, or the companion its class is
 * named by), titled [title], listing [searchItems].
 */
internal fun CourseDirectoryFragment.showFilterDialog(filterType: Any, title: String, searchItems: List<*>) =
    showFilterDialog(filterType.toFilterType(), title, ArrayList(searchItems))

/** The dialog's kind of a filter: categories, areas or software; course types have none of their own. */
private fun Any.toFilterType(): FilterType = when (this) {
    ResetFilter -> FilterType.CATEGORIES
    PassThroughFilter.instance, PassThroughFilter -> FilterType.AREAS
    ShowAllFilter.instance, ShowAllFilter -> FilterType.SOFTWARE
    ClearFilter.instance, ClearFilter -> FilterType.EMPTY
    else -> FilterType.EMPTY
}
