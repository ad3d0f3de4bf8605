package app.courses.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.courses.directory.SearchResultsParcelState
import app.courses.directory.SearchResultsRetryState
import app.util.BaseViewModel

class EmptyStateViewModel : BaseViewModel() {
    private val state = MutableLiveData<SearchResultsParcelState>()

    val stateExposed: LiveData<SearchResultsParcelState>
        get() = state

    init {
        // Set in init so the first observer gets the retry state at once.
        state.value = SearchResultsRetryState
    }

}
