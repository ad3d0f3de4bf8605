package app.courses.search

import analytics.AnalyticsEvents
import app.callbacks.MultiplexCallback
import app.courses.directory.GoToSelvoLia
import app.courses.directory.SearchFiltersState
import app.courses.directory.SearchResultsApplyCategoriesFiltersEvent
import app.courses.directory.SearchResultsApplyPlusFilterEvent
import app.courses.directory.SearchResultsCategoriesState
import app.courses.directory.SearchResultsEmptyState
import app.courses.directory.SearchResultsEvent
import app.courses.directory.SearchResultsEventBase
import app.courses.directory.SearchResultsState
import app.courses6.CategoryDependencies
import app.filter.SearchFilterItem
import app.model.filter.ClearFilter
import app.model.filter.FilterBase
import app.model.filter.PassThroughFilter
import app.model.filter.ResetFilter
import app.model.filter.SelectAllFilter
import app.model.filter.ShowAllFilter
import app.search.filters.SearchCategoryRow
import app.search.filters.SelectedSearchFiltersRow
import app.storage4.StorageHolder
import app.tracking10.LessonTracker
import app.tracking4.AnalyticsTracker
import app.util.supplier.UserPlusRepository
import app.util.unboxOrZero
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import courses.filters.FilterViewMapper
import courses.search.RepositoryErrorHolder
import rx.applySchedulers
import rx.mapErrors
import livedata.SingleLiveEvent
import base.BaseViewModel
import org.dalririx.courses_core.domain.entities.Category
import session.auth.SessionManager
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

/**
 * Keeps the search filter rows, category chips and navigation in step with the session; categories
 * reload on every session state change.
 */
class SearchFiltersViewModel(
    private val getCategories: CategoryDependencies,
    private val getCourseById: RepositoryErrorHolder,
    private val getUser: UserPlusRepository,
    private val trackEvents: AnalyticsTracker,
    private val lastCategoriesVisitedStorage: StorageHolder,
    private val commonCourseTracker: LessonTracker,
    val mapper: FilterViewMapper,
    session: SessionManager,
) : BaseViewModel() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * These three flags together decide hasActiveFilters(); each is set by its own update path.
     */
    var hasTextSearch: Boolean = false

    /** The course tracker, which the search screen tracks opened courses with. */
    val courseTracker: LessonTracker get() = commonCourseTracker

    /** The filters scroll unless a text search has the focus; the discover screen sets it by this name. */
    var scrollable: Boolean
        get() = !hasTextSearch
        set(value) { hasTextSearch = !value }

    /** Brings the course list up to date with the text-search flag, under the name the discover screen calls. */
    fun updateState() = resetCourseListIfEmpty()
    var hasFilters: Boolean = false
    var hasCategories: Boolean = false

    private val courseListState =
        MutableLiveData<SearchFiltersState>()
    val courseListLiveData: LiveData<SearchFiltersState> = courseListState

    /**
     * Starts in the empty state so observers get a value before any search runs.
     */
    private val filterEventState: MutableLiveData<SearchResultsState> =
        MutableLiveData(SearchResultsEmptyState)
    val filterEventLiveData: LiveData<SearchResultsState> =
        filterEventState

    private val categoryState =
        MutableLiveData<SearchResultsCategoriesState>()

    /**
     * Observers hear only values that differ from the last one under equals().
     */
    val categoryLiveData: LiveData<SearchResultsCategoriesState> =
        categoryState.distinctUntilChanged()

    /**
     * Each chip event is delivered once, so a re-subscribing observer does not replay it.
     */
    val filterChipsEvent = SingleLiveEvent<SearchResultsEvent>()
    val filterChipsLiveData = filterChipsEvent

    val navigationEvent = SingleLiveEvent<SearchResultsEventBase>()
    val navigationLiveData = navigationEvent

    /** The results listing (empty or courses), under the names the results view reads and sets it by. */
    val listingStateLiveData: LiveData<SearchResultsState> get() = filterEventLiveData
    val listingState: MutableLiveData<SearchResultsState> get() = filterEventState

    /** The filter chip rows, under the name the results view reads them by. */
    val filtersState: LiveData<SearchFiltersState> get() = courseListLiveData

    /** The one-shot filter events, under the name the results view posts them by. */
    val filterEventSource: SingleLiveEvent<SearchResultsEvent> get() = filterChipsEvent

    /** The search tracker, under the name the results view tracks by. */
    val analyticsTracker: AnalyticsTracker get() = trackEvents

    /** Whether the search results show: a text search is active ([hasTextSearch]). */
    var showResults: Boolean
        get() = hasTextSearch
        set(value) { hasTextSearch = value }

    /** Whether a query changed the results, under the name the discover screen sets it by ([showResults]). */
    var queryChanged: Boolean
        get() = showResults
        set(value) { showResults = value }

    /** The search handed over to run next ([search]): its text and categories. */
    val queryState = app.live.LiveEvent<app.search.model.SearchQuery>()

    /**
     * Runs the search of [queryState]: the results view hears the query with its categories and
     * searches them, as when a category query changes.
     */
    fun search() {
        val query = queryState.value ?: return
        filterChipsEvent.value = app.courses.directory.SearchQueryWithCategoriesEvent(query.query, query.categories)
    }

    /** The filter chip rows as they stand now. */
    fun currentFilters(): List<SelectedSearchFiltersRow> = getCurrentItems()

    /** Applies the items of the given rows (the chosen filter values) to the row of [filter]. */
    fun applyFilter(filter: FilterBase, rows: List<Any> = emptyList()) =
        applyFilters(filter, rows.filterIsInstance<SearchFilterItem>())

    /**
     * Shows the filter chip rows with their selection, as the results view brings them in step with filters already
     * applied (or cleared); the filters themselves are not applied again.
     */
    @JvmName("updateFilterRows")
    fun updateFilters(rows: List<SelectedSearchFiltersRow>) = setCourseItems(rows)

    // Initializer Methods
    init {
        // A session error ends this subscription silently, and later session changes no longer
        // reload categories.
        compositeDisposable.add(
            session
                .observeSessionState()
                .subscribe(
                    { loadCategories() },
                    ThrowableDiscarder
                )
        )
    }

    /**
     * Puts the search results back into the empty state once no filter is active any more.
     */
    fun resetCourseListIfEmpty() {
        if (hasActiveFilters().not()) {
            filterEventState.value = SearchResultsEmptyState
        }
    }

    /**
     * Returns *true* if any category, course or free-text filter is Active
     * *false* otherwise
     */
    fun hasActiveFilters(): Boolean {
        // All three flags false means no filter of any kind is active.
        return hasTextSearch ||
                hasFilters ||
                hasCategories
    }

    /**
     * Applies the given filters to the row of the given filter type.
     */
    fun applyFilters(
        key: FilterBase?,
        filters: List<SearchFilterItem>
    ) {
        // Only rows whose type equals key take the new items; other rows pass through unchanged.
        var updatedItems = getCurrentItems().map { valueItem ->
            (valueItem.takeIf { (it.type != key) } ?: valueItem.withFilters(items = filters))
        }
        // Updates the main screen filters.
        setCourseItems(updatedItems)

        // Sends update events so that the filters are updated.
        when (key) {
            // Tracks the search start before the plus filter flag is recomputed from filters.
            SelectAllFilter -> {
                trackEvents.tracker.track(
                    analyticsEvent = AnalyticsEvents,
                    actionName = "search_started",
                    extraData = arrayOf(
                        "top_search" to false,
                        "search_content_type" to "Courses",
                        "categories_search" to false,
                    )
                )
                updateFilters(filters)
            }
            // The same updateCategories path runs when categories load.
            ResetFilter -> {
                updateCategories(filters)
            }
            // These types change only the row contents, with no flag or chip event.
            PassThroughFilter,
            ShowAllFilter -> { /* Nothing to do */ }
            ClearFilter -> { /* Nothing to do */ }
            null -> { /* Nothing to do */ }
        }
    }

    /**
     * Deselects every filter of the row of the given filter type.
     */
    fun clearFiltersForType(key: FilterBase) {
        // Keeps every item in the row but marks each one unselected.
        val updatedItems =
            getCurrentItems().map {
                it.takeIf { it.type != key }
                    ?: it.withFilters(items = it.filters.map { filter -> filter.setSelected(false) })
            }
        setCourseItems(updatedItems)

        // An empty list makes the matching flag false, which can return the results to the empty
        // state.
        when (key) {
            SelectAllFilter -> updateFilters(emptyList<SearchFilterItem>())
            ResetFilter -> updateCategories(emptyList())
            PassThroughFilter,
            ShowAllFilter -> { /* Nothing to do */
            }
            ClearFilter -> { /* Nothing to do */
            }
        }
    }

    // Categories methods
    fun onCategoriesLoaded(categories: List<Category>) {
        // Every loaded category starts selected, so any non-empty list sets hasCategories.
        val mappedToSearchItems = categories.map {
            SearchFilterItem(
                key = it.id.toString(),
                title = it.title,
                selected = true,
            )
        }

        updateCategories(mappedToSearchItems)
    }

    fun updateCategories(filter: List<SearchFilterItem>) {
        // Counts only selected items; an empty list or none selected gives false.
        hasCategories = filter.any { item -> item.selected }

        val mapped = mapper.toCategories(filter)

        val event = SearchResultsApplyCategoriesFiltersEvent(
            categories = mapped
        )

        filterChipsEvent.value = event

        // Stores the mapped category ids in mapped order under this fixed key.
        lastCategoriesVisitedStorage.storage.put(
            "LAST_CATEGORIES_SEARCHED_ID",
            mapped.map { it.id.unboxOrZero }
        )

        trackEvents.trackLastCategoryVisited(mapped)
        // Runs last so the chip event and stored ids are already out when results may reset.
        resetCourseListIfEmpty()
    }

    fun updateFilters(filter: List<SearchFilterItem>) {
        hasFilters = filter.any { item -> item.selected }

        // Carries only whether any plus filter is selected, not which ones.
        val event = SearchResultsApplyPlusFilterEvent(
            isPlusMember = hasFilters,
        )

        filterChipsEvent.value = event

        resetCourseListIfEmpty()
    }

    /**
     * A course already known as purchased opens directly, with no fetch.
     */
    fun openCourse(courseId: Int, isPurchased: Boolean) {
        if (isPurchased) {
            navigationEvent.value = GoToSelvoLia(courseId = courseId)
            return
        }

        // After the early return above, this branch always runs.
        if (!isPurchased) {
            compositeDisposable.add(
                getCourseById.courseRepository.getCourse(id = courseId)
                    .mapErrors(mapper = getCourseById.errorParser)
                    .applySchedulers()
                    .subscribe(
                        CourseAccessHandler(this, courseId),
                        CategoryErrorDiscarder
                    )
            )
        }
    }

    fun loadCategories() {
        // Results go back to empty before the fetch, even if the fetch then fails.
        filterEventState.value = SearchResultsEmptyState

        // Waits for both categories and user; if either fails, the combined error is ignored and
        // nothing else changes.
        compositeDisposable.add(
            Single.zip(
                // Combines the categories and the user once both have arrived
                getCategories.categoryRepository.fetchCategories()
                    .applySchedulers()
                    .mapErrors(mapper = getCategories.errorParser),
                getUser.getUserEmail(),
                MultiplexCallback(this, 16)
            ).subscribe(
                CategoryResultDiscarder,
                CourseErrorDiscarder
            )
        )
    }

    /** Lists the categories to choose from, which the results view shows while no filter is active. */
    fun showCategories(categories: List<Category>) {
        categoryState.value = SearchResultsCategoriesState(categories.map(::SearchCategoryRow))
    }

    fun setCourseItems(items: List<SelectedSearchFiltersRow>) {
        SearchFiltersState(items).apply {
            courseListState.value = this
        }
    }

    fun getCurrentItems(): List<SelectedSearchFiltersRow> {
        // Gives an empty list until the first state is set.
        return courseListLiveData
            .value
            ?.filters
            .orEmpty()
    }

    /**
     * Drops session errors without changing any state.
     */
    object ThrowableDiscarder : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            /*no-op*/
        }
    }
}
