package app.dispatch3

import app.courses.search.SearchFiltersViewModel
import org.dalririx.search.databinding.FragmentSearchBinding
import org.dalririx.search.presentation.views.SearchBar
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView

// The search screen's views under the names this package's search branch uses.

/** The screen's first view: the search bar. */
internal val FragmentSearchBinding.first: SearchBar get() = searchBar

/** The screen's second view: the categories and courses found. */
internal val FragmentSearchBinding.second: SearchCategoriesAndCoursesView get() = searchCoursesView

/** The view model that searches for the view; null until the view is attached to it. */
internal val SearchCategoriesAndCoursesView.searchViewModel: SearchFiltersViewModel? get() = viewModel
