package app.courses.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.course.mapping.orFalse
import app.core.SingleLiveEvent
import app.courses.directory.SearchBarState
import app.aldaren.CourseItem
import courses.filters.CourseCardMapper
import app.courses.results.CourseSearchResultState
import courses.search.CoursesSearchUseCase
import app.locale.LocaleProvider
import app.logging2.Logger2
import search.SearchCancelledEvent
import search.SearchErrorEvent
import search.SearchEvent
import search.SearchIdleEvent
import search.SearchInitialEvent
import search.SearchNoInputEvent
import app.tracking4.AnalyticsTracker
import app.util.BaseViewModel
import app.util.orZero
import app.util.supplier.UserPlusRepository
import org.dalririx.courses_core.domain.entities.Category

/**
 * Builds the search bar state and turns it into first-page course searches, mapping each result
 * for the results screen.
 */
class CourseSearchViewModel constructor(
        val coursesSearchUseCase: CoursesSearchUseCase,
        private val getUser: UserPlusRepository,
        val trackEvents: AnalyticsTracker,
        val locale: LocaleProvider,
        private val logger: Logger2,
        private val searchResultMapper: CourseCardMapper
) : BaseViewModel() {
    /**
     * Starts with a value so the ?.copy updates below always have a state to copy; with no value
     * they would set null.
     */
    val searchState = MutableLiveData(
        SearchBarState(
            text = "",
            isLoading = false,
            isFocused = false,
            areRightIconsVisible = false
        )
    )
    internal val searchStatus = SingleLiveEvent<SearchEvent>()
    val searchEvents = SingleLiveEvent<CourseSearchResultState>()

    val searchEventsExposed: LiveData<CourseSearchResultState>
        get() = searchEvents
    val searchStateExposed: LiveData<SearchBarState>
        get() = searchState
    val searchStatusExposed: LiveData<SearchEvent>
        get() = searchStatus

    val firstPage: Int = 1

    /** The results' card mapper, under the name the result consumers read it by. */
    val courseCardMapper: CourseCardMapper get() = searchResultMapper

    /** The search tracker, under the name the search bar reads it by. */
    val tracker: AnalyticsTracker get() = trackEvents

    /** The categories the search is narrowed to, as category rows labelled with the searched [text]. */
    fun getCategoriesTypeCourseItem(text: String): List<CourseItem> =
        searchState.value?.categoriesIdsSelected.orEmpty().map { CourseItem(categoryId = it, label = text) }

    /** Runs the search again with the bar's current text and filters (after the filter dialog closes). */
    fun refresh() = loadSearchResults()

    /** The search bar's reset button: the text is cleared and the search runs again without it. */
    fun onSearchCleared() = onSearchTextChanged("")

    /** The search tracker, under the name the discover screen reads it by. */
    val searchTracker: AnalyticsTracker get() = trackEvents

    /** A word to search for, set by a screen that suggests one; a null word leaves the search text unchanged. */
    val emptyTag = SingleLiveEvent<String?>()

    /** Logs a failed search's message, as the result consumers call it. */
    fun logSearchText(message: String?) = logMessage(message)

    /**
     * Clears the text and every filter selection; isLoading, isFocused and searchType keep their
     * current values.
     */
    fun clearFilters() {
        searchState.value = searchState.value?.copy(
            text = "",
            categoriesIdsSelected = emptyList(),
            categoryFilter = emptyList(),
            areaIdsSelected = emptyList(),
            filterByPlus = false,
            areRightIconsVisible = false
        )
    }

    fun logMessage(message: String?) {
        // A null message is logged as the text "null".
        logger.log(CourseSearchViewModel::class.java.simpleName, message.toString())
    }

    /**
     * Always asks for the first page; a missing state falls back to empty lists and no plus
     * filter.
     */
    fun loadSearchResults() {
        val state = searchState.value
        val query = state?.text.orEmpty()
        val categoriesIds = state?.categoriesIdsSelected.orEmpty()
        val filters = state?.categoryFilter.orEmpty()
        val areaIds = state?.areaIdsSelected.orEmpty()
        val filterByPlus = state?.filterByPlus.orFalse()
        val params = CoursesSearchUseCase.SearchParams(
            query,
            categoriesIds,
            filters,
            areaIds,
            filterByPlus = filterByPlus,
            page = firstPage
        )

        disposables.add(
            coursesSearchUseCase.search(params)
                .zipWith(getUser.userEmail, ResultFlagZipper)
                .subscribe { result -> searchEvents.value = searchResultMapper.map(result) }
        )
    }

    /**
     * Any text, even empty, shows the right icons only when non-empty and triggers a new search.
     */
    fun onSearchTextChanged(text: String) {
        searchState.value = searchState.value?.copy(
            text = text,
            areRightIconsVisible = text.isNotEmpty()
        )
        if (text.isNotEmpty()) {
            searchStatus.value = SearchNoInputEvent
        } else {
            searchStatus.value = SearchIdleEvent
        }
        loadSearchResults()
        trackEvents.trackSearchStarted(text)
    }

    fun applyFilters(searchText: String, categories: List<Category>) {
        // Categories with no id are sent as 0, and the filters of all categories are merged into
        // one list.
        searchState.value = searchState.value?.copy(
            text = searchText,
            categoriesIdsSelected = categories.map { it.id.orZero() },
            categoryFilter = categories.flatMap { it.filter.orEmpty() },
            searchType = emptySet()
        )
        loadSearchResults()
    }

    fun toggleFilters() {
        if (searchState.value?.isFocused == true) {
            searchStatus.value = SearchCancelledEvent
        } else {
            // When unfocused, emits SearchErrorEvent and then sets the bar focused.
            searchStatus.value = SearchErrorEvent
            setPlusOnly(true)
        }
    }

    /**
     * True only sets focus; false also clears the text.
     */
    fun setPlusOnly(plusOnly: Boolean) {
        searchState.value = if (plusOnly) searchState.value?.copy(
            isFocused = true
        ) else searchState.value?.copy(
            isFocused = false,
            text = ""
        )
    }

    /** The search screen was opened: the bar starts again from its initial state. */
    fun onSearchEvent() {
        searchStatus.value = SearchInitialEvent
    }

    /** A filter event puts the search bar in focus, or takes it out and clears its text. */
    fun onFilterEvent(focused: Boolean) = setPlusOnly(focused)
}
