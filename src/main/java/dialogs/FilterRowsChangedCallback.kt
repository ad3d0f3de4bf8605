package dialogs

import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView

/** The filter dialog's rows changed: the results of [view] go back to the empty state if no filter is left. */
class FilterRowsChangedCallback(private val view: SearchCategoriesAndCoursesView) : () -> Unit {
    override fun invoke() {
        view.viewModel?.resetCourseListIfEmpty()
    }
}
