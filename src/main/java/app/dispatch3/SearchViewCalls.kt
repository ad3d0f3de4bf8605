package app.dispatch3

import androidx.lifecycle.LifecycleOwner
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView
import app.courses.search.SearchFiltersViewModel

/** Observes the search filters' view model, with the argument named as the discover observer passes it. */
internal fun SearchCategoriesAndCoursesView.observeViewModel(
    searchFiltersViewModel: SearchFiltersViewModel?,
    owner: LifecycleOwner?,
) = observeViewModel(viewModel = searchFiltersViewModel, owner = owner)
