/*
 * Posts SearchResultsIdleEvent to the view model's filterChipsEvent when the user starts dragging
 * the courses list.
 */
package app.search.ui

import androidx.recyclerview.widget.RecyclerView
import app.courses.directory.SearchResultsIdleEvent
import org.dalririx.search.presentation.views.SearchCategoriesAndCoursesView

class CoursesScrollListener(
    private val view: SearchCategoriesAndCoursesView
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val viewModel = view.viewModel
        // Settling or idle states post nothing, and neither does a view without a view model.
        if (viewModel != null && newState == RecyclerView.SCROLL_STATE_DRAGGING) viewModel.filterChipsEvent.post(
            SearchResultsIdleEvent
        )
    }
}
