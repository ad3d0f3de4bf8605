/*
 * Shows one label per filter kind of the course search, using the search bar state of whichever
 * screen state is current.
 */
package app.courses.filter

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.courses.directory.CourseDirectoryCategoriesListState
import app.courses.directory.CoursesListState
import app.courses.directory.LoadingState
import app.courses.search.CoursesSearchViewModel
import org.dalririx.R

/** The filters of the course search, each with how many of its values are selected now. */
@Composable
fun CourseFilters(viewModel: CoursesSearchViewModel) {
    // collectAsState recomposes this composable each time the view model emits a new state.
    val state by viewModel.stateFlowView.collectAsState()
    // The when has no else branch, so it compiles only while these three classes are every kind of
    // state. Adding a state class requires a new branch here.
    val searchBar = when (val current = state) {
        is CourseDirectoryCategoriesListState -> current.searchBarState
        is CoursesListState -> current.searchBarState
        is LoadingState -> current.searchBarState
    }
    Row {
        // The count is the list size, so a duplicated id counts twice.
        FilterCount(stringResource(R.string.course_directory_filter_categories), searchBar.categoriesIdsSelected.size)
        FilterCount(stringResource(R.string.course_directory_filter_areas), searchBar.areaIdsSelected.size)
        FilterCount(stringResource(R.string.course_directory_filter_software), searchBar.softwareIdsSelected.size)
    }
}

@Composable
private fun FilterCount(title: String, selected: Int) {
    // With "Areas" and 2 selected, the label reads "Areas (2)"; with 0 selected, it is just
    // "Areas".
    Text(text = if (selected > 0) "$title ($selected)" else title, modifier = Modifier.padding(8.dp))
}
