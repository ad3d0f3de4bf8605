/*
 * Toggles the search bar filters on each ACTION_DOWN; returning true consumes every touch, so the
 * view's own handling never runs.
 */
package app.search.ui

import android.view.MotionEvent
import android.view.View
import org.dalririx.search.presentation.views.SearchBar

class SearchBarTouchListener(private val searchBar: SearchBar) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            searchBar.viewModel?.toggleFilters()
        }
        return true
    }
}
