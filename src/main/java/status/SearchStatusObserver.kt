package status

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.Observer
import org.dalririx.search.R
import org.dalririx.search.presentation.views.SearchBar
import search.SearchCancelledEvent
import search.SearchErrorEvent
import search.SearchEvent
import search.SearchInitialEvent
import search.SearchLoadingEvent

/**
 * Applies a search view model's status to the view handed in as [target]; [kind] 3 is a [SearchBar]
 * (the only kind built). A focus request, or the search page's opening, focuses the field, a cancel leaves it, and a
 * submitted search closes the keyboard; the bar's listener hears the focus changes.
 */
class SearchStatusObserver(private val target: Any, private val kind: Int) : Observer<SearchEvent> {

    override fun onChanged(value: SearchEvent) {
        val searchBar = target as SearchBar
        val editText = searchBar.findViewById<EditText>(R.id.editTextSearch) ?: return
        val keyboard = searchBar.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        when (value) {
            // A focus request, or the search page just opened (its initial event): the field takes the focus.
            SearchErrorEvent, SearchInitialEvent -> {
                editText.requestFocus()
                searchBar.listener?.onSearchFocused()
            }
            SearchCancelledEvent -> {
                editText.clearFocus()
                keyboard?.hideSoftInputFromWindow(editText.windowToken, 0)
                searchBar.listener?.onSearchUnfocused()
            }
            SearchLoadingEvent -> keyboard?.hideSoftInputFromWindow(editText.windowToken, 0)
            else -> Unit
        }
    }
}
