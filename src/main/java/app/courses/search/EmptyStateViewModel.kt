/*
 * Holds the search results' parcel state, which starts in the retry state, and exposes whether the
 * state is currently the retry state.
 */
package app.courses.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.courses.directory.SearchResultsParcelState
import app.courses.directory.SearchResultsRetryState
import app.util.BaseViewModel

class EmptyStateViewModel : BaseViewModel() {
    private val state = MutableLiveData<SearchResultsParcelState>()

    val stateExposed: LiveData<SearchResultsParcelState>
        get() = state

    /** Whether the results show their empty (retry) state. */
    val emptyState: LiveData<Boolean> = state.map { it == SearchResultsRetryState }

    /**
     * Setting this at creation makes emptyState report true until something changes the state.
     */
    init {
        state.value = SearchResultsRetryState
    }

}
