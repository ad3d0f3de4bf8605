package search

import androidx.lifecycle.MutableLiveData
import app.tracking2.TrackerHolder
import base.BaseViewModel
import filters.FiltersApplied
import filters.FiltersEmpty
import filters.FiltersState
import io.reactivex.rxjava3.core.Single

/**
 * The course search: [query] and the filters chosen in [filtersState] make the search, whose courses go to
 * [results]; [tracker] records the page's views.
 */
class SearchViewModel(val tracker: TrackerHolder, private val source: SearchSource) : BaseViewModel() {

    val filtersState = kotlinx.coroutines.flow.MutableStateFlow<FiltersState>(FiltersEmpty())
    val results = MutableLiveData<List<Any>>()
    var query = ""

    /** The filters chosen now, as the search takes them. */
    val searchFilters: List<Any> get() = filtersState.value.selection

    fun search(filters: List<Any>) {
        filtersState.value = if (filters.isEmpty()) FiltersEmpty() else FiltersApplied(filters)
        disposables.add(source.search(query, filters).subscribe({ results.postValue(it) }, { results.postValue(emptyList()) }))
    }

    /** Finds the courses for a text and filters. */
    fun interface SearchSource {
        fun search(query: String, filters: List<Any>): Single<List<Any>>
    }
}
