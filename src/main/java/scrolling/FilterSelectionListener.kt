package scrolling

import app.courses.directory.OpenFilterDialogEvent
import app.search.filters.SearchFilterRow
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView

/**
 * The filter dialog was closed with another selection: the rows it showed, whose items it selected in
 * place, are applied to the filter it was opened for.
 */
class FilterSelectionListener(private val view: SearchCategoriesAndCoursesView) : () -> Unit {
    override fun invoke() {
        val viewModel = view.viewModel ?: return
        val event = viewModel.filterEventSource.value as? OpenFilterDialogEvent ?: return
        viewModel.applyFilter(event.filterType, event.rows.mapNotNull { (it as? SearchFilterRow)?.filter })
    }
}
