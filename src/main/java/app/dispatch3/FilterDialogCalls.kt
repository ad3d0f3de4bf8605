package app.dispatch3

import org.dalririx.search.presentation.views.CourseDirectoryFragment
import types.FilterType

/** The course directory's filter dialog of [filterType], titled [title], listing [searchItems]. */
internal fun CourseDirectoryFragment.showFilterDialog(filterType: FilterType, title: String, searchItems: List<*>) =
    showFilterDialog(filterType, title, ArrayList(searchItems))
