/*
 * Composes the course directory's filter menu from any of the three directory states. The filter
 * lists and the search bar's chosen ids are read out of the state in the same way whatever its
 * type; each entry builds its rows only when clicked and passes them, with its filter type and its
 * shown title, to onDispatchShowFilter.
 */
package org.dalririx.search.presentation.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.courses.directory.BaseState
import app.courses.directory.CourseDirectoryCategoriesListState
import app.courses.directory.CoursesListState
import app.courses.directory.LoadingState
import app.filter.SearchFilterItem
import app.search.filters.SearchFilterRow
import org.dalririx.R
import types.FilterType

/**
 * The course directory's filters, from [initialState]: one entry per filter kind (categories, areas,
 * software) that opens its filter dialog with the kind's values, those already chosen selected,
 * and a close entry.
 */
@Composable
fun CourseDirectoryScreenLoader(
    initialState: BaseState,
    onDispatchClose: () -> Unit,
    onDispatchShowFilter: (FilterType, String, ArrayList<*>) -> Unit,
) {
    // Used as a value with no else branch, this when must cover every BaseState subtype, so a new
    // subtype needs a branch here and in the next one.
    val (categories, areas, software) = when (initialState) {
        is CourseDirectoryCategoriesListState -> Triple(initialState.categories, initialState.areas, initialState.software)
        is CoursesListState -> Triple(initialState.categories, initialState.areas, initialState.software)
        is LoadingState -> Triple(initialState.categories, initialState.areas, initialState.software)
    }
    val searchBar = when (initialState) {
        is CourseDirectoryCategoriesListState -> initialState.searchBarState
        is CoursesListState -> initialState.searchBarState
        is LoadingState -> initialState.searchBarState
    }
    // Marks a row selected when its id is among the chosen ids: id 7 with chosen [3, 7] gives a
    // selected row with id "7"; a null id becomes the text "null". An ArrayList is built because
    // the callback takes one.
    fun rows(items: List<Triple<Int?, String, List<Int>>>) = items.mapTo(ArrayList()) { (id, name, selectedIds) ->
        SearchFilterRow(SearchFilterItem(id.toString(), name, id in selectedIds))
    }
    Column {
        FilterEntry(stringResource(R.string.course_directory_filter_categories)) { title ->
            onDispatchShowFilter(FilterType.CATEGORIES, title, rows(categories.map { Triple(it.id, it.title, searchBar.categoriesIdsSelected) }))
        }
        FilterEntry(stringResource(R.string.course_directory_filter_areas)) { title ->
            onDispatchShowFilter(FilterType.AREAS, title, rows(areas.map { Triple(it.id, it.name.orEmpty(), searchBar.areaIdsSelected) }))
        }
        FilterEntry(stringResource(R.string.course_directory_filter_software)) { title ->
            onDispatchShowFilter(FilterType.SOFTWARE, title, rows(software.map { Triple(it.id, it.name.orEmpty(), searchBar.softwareIdsSelected) }))
        }
        FilterEntry(stringResource(R.string.course_directory_close)) { onDispatchClose() }
    }
}

@Composable
private fun FilterEntry(title: String, onClick: (String) -> Unit) {
    // The entry hands back its own title, so the filter dialog is titled with the text shown here.
    Text(text = title, modifier = Modifier.clickable { onClick(title) }.padding(16.dp))
}
