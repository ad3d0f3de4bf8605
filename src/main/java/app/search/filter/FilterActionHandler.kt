/*
 * Returns the callback that applies a filter-panel action to the course results screen. Each
 * handled action reads the current results state and builds a selection from the passed filter
 * items. It writes that selection into one field of the search-bar state, stores the rebuilt state
 * back into the results view model's state flow, and then asks that view model to reload courses.
 * The four handled branches repeat these steps and differ only in how items become a selection and
 * which field receives it.
 */
package app.search.filter

import app.filter.SearchFilterItem
import app.model.filter.ClearFilter
import app.model.filter.CourseTypeFilter
import app.model.filter.FilterBase
import app.model.filter.PassThroughFilter
import app.model.filter.ResetFilter
import app.model.filter.SelectAllFilter
import app.model.filter.ShowAllFilter
import app.courses.directory.CourseDirectoryCategoriesListState
import app.courses.directory.CoursesListState
import app.courses.directory.LoadingState
import app.courses.directory.SearchBarState
import app.courses.directory.BaseState
import app.util.unboxOrZero
import org.dalririx.courses_core.domain.entities.Area
import org.dalririx.courses_core.domain.entities.Software
import org.dalririx.search.presentation.views.CourseDirectoryFragment

/**
 * The fragment is the receiver of the returned lambda, so resultsViewModel and filtersViewModel
 * are read from the fragment each time the lambda runs, not when the handler is built.
 */
internal fun CourseDirectoryFragment.getFilterActionHandler(): (FilterBase?, List<SearchFilterItem>) -> Unit =
    { action, filters ->
        when (action) {
            PassThroughFilter -> {
                val resultsViewModel = resultsViewModel
                // the filters view model is fetched before the selected items are mapped
                filtersViewModel
                // Keeps only selected items and parses each id with toInt, which throws
                // NumberFormatException for a non-numeric id. Example: items with ids "3"
                // (selected) and "5" (not selected) give areaIdsSelected = [3].
                val selectedItems = filters.filter { item -> item.isSelected }
                    .map { item -> Area(item.id.toInt(), item.name) }
                val state = resultsViewModel.stateFlow
                val oldState = state.value
                // The when has no else, so these three classes cover every BaseState, and each
                // carries a searchBarState to start from.
                val searchBarState = when (oldState) {
                    is CourseDirectoryCategoriesListState -> oldState.searchBarState
                    is CoursesListState -> oldState.searchBarState
                    is LoadingState -> oldState.searchBarState
                }
                // Rebuilds the outer state around the new search bar. A categories list only swaps
                // the search bar. A courses list also sets hasMorePages to false and takes the
                // view model's current listConfig. A loading state is returned as it was, so a
                // selection made while loading is not stored.
                fun getSearchBarState(
                    oldState: BaseState,
                    newSearchBarState: SearchBarState
                ): BaseState = when (oldState) {
                    is CourseDirectoryCategoriesListState -> oldState.copy(
                        searchBarState = newSearchBarState
                    )

                    is CoursesListState -> oldState.copy(
                        searchBarState = newSearchBarState,
                        hasMorePages = false,
                        listConfig = resultsViewModel.listConfig
                    )

                    is LoadingState -> oldState

                }

                // The whole state value is replaced in one assignment, and reloadCourses is called
                // only after it, so the reload is requested once the new selection is in the flow.
                state.value = getSearchBarState(
                    oldState = oldState,
                    newSearchBarState = searchBarState.copy(
                        areaIdsSelected = selectedItems
                            .map { unboxOrZero(it.id) }
                    )
                )
                resultsViewModel.reloadCourses()
            }

            // Takes the selection from filtersViewModel.toCategories, not from the isSelected
            // filter used by the other branches, and writes it to categoriesIdsSelected.
            ResetFilter -> {
                val resultsViewModel = resultsViewModel
                val selectedItems = filtersViewModel.toCategories(filters)
                val state = resultsViewModel.stateFlow
                val oldState = state.value
                val searchBarState = when (oldState) {
                    is CourseDirectoryCategoriesListState -> oldState.searchBarState
                    is CoursesListState -> oldState.searchBarState
                    is LoadingState -> oldState.searchBarState
                }
                // Same rebuild rules as the first branch, so a loading state again drops the
                // change.
                fun getSearchBarState(
                    oldState: BaseState,
                    newSearchBarState: SearchBarState
                ): BaseState = when (oldState) {
                    is CourseDirectoryCategoriesListState -> oldState.copy(
                        searchBarState = newSearchBarState
                    )

                    is CoursesListState -> oldState.copy(
                        searchBarState = newSearchBarState,
                        hasMorePages = false,
                        listConfig = resultsViewModel.listConfig
                    )

                    is LoadingState -> oldState

                }

                // Only categoriesIdsSelected changes; the other selections in searchBarState are
                // copied over as they were.
                state.value = getSearchBarState(
                    oldState = oldState,
                    newSearchBarState = searchBarState.copy(
                        categoriesIdsSelected = selectedItems
                            .map { unboxOrZero(it.id) }
                    )
                )
                resultsViewModel.reloadCourses()
            }

            // Selected items become Software entries and go to softwareIdsSelected; ids are parsed
            // with toInt as in the area branch.
            ShowAllFilter -> {
                val resultsViewModel = resultsViewModel
                // the filters view model is fetched before the selected items are mapped
                filtersViewModel
                val selectedItems = filters.filter { item -> item.isSelected }
                    .map { item -> Software(item.id.toInt(), item.name) }
                val state = resultsViewModel.stateFlow
                val oldState = state.value
                val searchBarState = when (oldState) {
                    is CourseDirectoryCategoriesListState -> oldState.searchBarState
                    is CoursesListState -> oldState.searchBarState
                    is LoadingState -> oldState.searchBarState
                }
                fun getSearchBarState(
                    oldState: BaseState,
                    newSearchBarState: SearchBarState
                ): BaseState = when (oldState) {
                    is CourseDirectoryCategoriesListState -> oldState.copy(
                        searchBarState = newSearchBarState
                    )

                    is CoursesListState -> oldState.copy(
                        searchBarState = newSearchBarState,
                        hasMorePages = false,
                        listConfig = resultsViewModel.listConfig
                    )

                    is LoadingState -> oldState

                }

                state.value = getSearchBarState(
                    oldState = oldState,
                    newSearchBarState = searchBarState.copy(
                        softwareIdsSelected = selectedItems
                            .map {
                                unboxOrZero(it.id)
                            }
                    )
                )
                resultsViewModel.reloadCourses()
            }

            // Selected items become CourseTypeFilter entries with the item id kept as it is.
            // selectedCourseTypes receives their filterId values, which are not passed through
            // unboxOrZero.
            ClearFilter -> {
                val resultsViewModel = resultsViewModel
                // the filters view model is fetched before the selected items are mapped
                filtersViewModel
                val selectedItems = filters.filter { item -> item.isSelected }
                    .map { item -> CourseTypeFilter(item.id, item.name) }
                val state = resultsViewModel.stateFlow
                val oldState = state.value
                val searchBarState = when (oldState) {
                    is CourseDirectoryCategoriesListState -> oldState.searchBarState
                    is CoursesListState -> oldState.searchBarState
                    is LoadingState -> oldState.searchBarState
                }
                fun getSearchBarState(
                    oldState: BaseState,
                    newSearchBarState: SearchBarState
                ): BaseState = when (oldState) {
                    is CourseDirectoryCategoriesListState -> oldState.copy(
                        searchBarState = newSearchBarState
                    )

                    is CoursesListState -> oldState.copy(
                        searchBarState = newSearchBarState,
                        hasMorePages = false,
                        listConfig = resultsViewModel.listConfig
                    )

                    is LoadingState -> oldState

                }

                state.value = getSearchBarState(
                    oldState = oldState,
                    newSearchBarState = searchBarState.copy(
                        selectedCourseTypes = selectedItems
                            .map { it.filterId }
                    )
                )
                resultsViewModel.reloadCourses()
            }

            // SelectAllFilter, any other FilterBase and a null action leave the state as it is and
            // trigger no reload.
            SelectAllFilter -> Unit

            else -> Unit
        }
        Unit
    }
