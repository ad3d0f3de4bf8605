/*
 * Keeps the course search screen's state in one flow that moves between loading, the course
 * directory and a result list. Each session state emission resets it to loading and reloads
 * categories, areas, software and course types together. search() stores the typed text and picks
 * the next state; for non-empty text it calls reloadCourses(), which zips the search with
 * getUserEmail and writes a CoursesListState. Every write replaces the whole state, so each step
 * copies the lists and search bar it keeps. One-shot events go through pageSubject, and promos,
 * collections and chips are separate LiveData set by the publish methods.
 */
package app.courses.search

import app.content3.Result
import app.courses.directory.BaseEvent2
import app.courses.directory.BaseState
import app.courses.directory.CourseDirectoryCategoriesListState
import app.courses.directory.CoursesListState
import app.courses.directory.LoadingState
import app.courses.directory.SearchBarState
import app.courses6.AreaDependencies
import app.courses6.CategoryDependencies
import app.courses6.SoftwareUseCase
import app.model.filter.CourseType
import app.model.filter.CourseTypeFilter
import app.tracking4.AnalyticsTracker
import app.util.supplier.UserPlusRepository
import courses.search.CoursesSearchUseCase
import courses.search.RepositoryErrorHolder
import courses.search.SearchMapperHolder
import livedata.SingleLiveEvent
import rx.RxUtils
import session.auth.SessionManager
import viewmodel.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.search.filters.SelectedSearchFiltersRow
import app.filter.SearchFilterItem
import courses.filters.FilterViewMapper
import org.dalririx.courses_core.domain.entities.Category
import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

class CoursesSearchViewModel(
        private val doCoursesSearchUseCase: CoursesSearchUseCase,
        private val getCategories: CategoryDependencies,
        private val getAreas: AreaDependencies,
        private val getSoftware: SoftwareUseCase,
        private val getCourseTypes: SearchMapperHolder,
        private val getUser: UserPlusRepository,
        private val getCourseById: RepositoryErrorHolder,
        private val searchTracking: AnalyticsTracker,
        session: SessionManager
) : BaseViewModel() {
    
    /**
     * A blank, unfocused search bar with no icons or clear button, used in the start state and in
     * every directory state built by the session loader.
     */
    private val initialFilters = SearchBarState(
            text = "",
            areLeftIconsVisible = false,
            isClearButtonVisible = false,
            hasFocus = false
    )
    /**
     * The start state with no lists, restored on every session state emission before the lists
     * load again.
     */
    private val initialState = LoadingState(
            categories = emptyList(),
            areas = emptyList(),
            software = emptyList(),
            courseTypes = emptyList(),
            searchBarState = initialFilters
    )
    /**
     * The only source of screen state. Every branch below replaces it with a complete state rather
     * than changing part of it.
     */
    internal val stateFlow: MutableStateFlow<BaseState> = MutableStateFlow(initialState)
    /**
     * The same instance as stateFlow under a public name, so collectors see every write made here.
     */
    val stateFlowView: MutableStateFlow<BaseState> = stateFlow
    
    /**
     * One-shot navigation events; UserAccessConsumer posts the result of a course access check
     * here.
     */
    internal val pageSubject = SingleLiveEvent<BaseEvent2>()
    val pageSubjectView: SingleLiveEvent<BaseEvent2> = pageSubject
    
    /**
     * Serves as the first page number. A page equal to it replaces the result list and any other
     * page appends to it, and a new search restarts from it.
     */
    val pageSize: Int = 1
    
    init {
        // Each session state emission rebuilds the directory from scratch. The error callback is
        // empty, so a failing session stream just stops these reloads.
        session.observeSessionState()
            .subscribe({
                // Reset first, so the screen shows loading while the four lists are fetched again,
                // even if a directory was already shown.
                stateFlow.value = initialState
                
                // Requests independent of the search text
                val categoriesRequest = RxUtils.observeWith(
                    RxUtils.subscribeInBackground(getCategories.repository.getCategories()),
                    getCategories.scheduler
                )
                val areasRequest = RxUtils.observeWith(
                    RxUtils.subscribeInBackground(getAreas.repository.getAreas()),
                    getAreas.scheduler
                )
                val softwareRequest = RxUtils.observeWith(
                    RxUtils.subscribeInBackground(getSoftware.repository.getSoftware()),
                    getSoftware.scheduler
                )
                // Course types need no request: there is one filter for each CourseType entry,
                // built from the enum name and the label nameMapper gives for it. Keeping them
                // local lets the error path below still show them.
                val courseTypeFilters = CourseType.entries.map { courseType ->
                    CourseTypeFilter(courseType.name, getCourseTypes.nameMapper.map(courseType.name))
                }
                val courseTypesRequest = RxUtils.observeWith(
                    RxUtils.subscribeInBackground(Single.just(courseTypeFilters)),
                    getCourseTypes.scheduler
                )
                
                // The directory's lists come only from a value of each of the four requests; a failed
                // request leaves loading for the directory without the fetched lists.
                // Errors go to ThrowableLogConsumer, which drops them.
                val zipDisposable = Single
                    .zip(
                        categoriesRequest, areasRequest, softwareRequest, courseTypesRequest
                    ) { categories, areas, software, courseTypes ->
                        stateFlow.value = CourseDirectoryCategoriesListState(
                            categories = categories,
                            areas = areas,
                            software = software,
                            courseTypes = courseTypes,
                            searchBarState = initialFilters
                        )
                    }
                    .doOnError {
                        // doOnError runs before the error reaches ThrowableLogConsumer, so this
                        // state is written even though the error itself is dropped.
                        stateFlow.value = CourseDirectoryCategoriesListState(
                            categories = emptyList(),
                            areas = emptyList(),
                            software = emptyList(),
                            courseTypes = courseTypeFilters,
                            searchBarState = initialFilters
                        )
                    }
                    .subscribe(ItemStateConsumer, ThrowableLogConsumer)
                
                disposables.add(zipDisposable)
            }, { })
            .let { disposables.add(it) }
    }
    
    /**
     * Stores searchText in the current state and chooses the next state. Only non-empty text
     * starts a search. Example: typing "java" while the directory shows moves to LoadingState with
     * text "java", and reloadCourses then fetches the first page.
     */
    fun search(searchText: String) {
        val state = stateFlow.value
        // The when covers every BaseState type, so adding a new state type means handling it here
        // and in reloadCourses.
        val currentFilters = when (state) {
            is CourseDirectoryCategoriesListState -> state.searchBarState
            is LoadingState -> state.searchBarState
            is CoursesListState -> state.searchBarState
        }
        
        when {
            // Checked before the state branches, so empty text returns to the directory whatever
            // the current state is.
            searchText.isEmpty() -> {
                // Only the directory and result states carry their lists over; from LoadingState
                // the directory is rebuilt with empty lists.
                val currentCategories = when (state) {
                    is CourseDirectoryCategoriesListState -> state.categories
                    is CoursesListState -> state.categories
                    else -> emptyList()
                }
                val currentAreas = when (state) {
                    is CourseDirectoryCategoriesListState -> state.areas
                    is CoursesListState -> state.areas
                    else -> emptyList()
                }
                val currentSoftware = when (state) {
                    is CourseDirectoryCategoriesListState -> state.software
                    is CoursesListState -> state.software
                    else -> emptyList()
                }
                val currentCourseTypes = when (state) {
                    is CourseDirectoryCategoriesListState -> state.courseTypes
                    is CoursesListState -> state.courseTypes
                    else -> emptyList()
                }
                // Cancels a running search so its result cannot replace the directory after the
                // field was cleared.
                searchDisposable?.dispose()
                //Empty search field: just go back to the course directory categories
                val updatedState = CourseDirectoryCategoriesListState(
                        categories = currentCategories,
                        areas = currentAreas,
                        software = currentSoftware,
                        courseTypes = currentCourseTypes,
                        searchBarState = currentFilters.copy(
                                text = searchText
                        )
                )
                stateFlow.value = updatedState
            }
            // From the directory, non-empty text moves to LoadingState and keeps the lists until
            // results arrive.
            state is CourseDirectoryCategoriesListState -> {
                val updatedState = LoadingState(
                        categories = state.categories,
                        areas = state.areas,
                        software = state.software,
                        courseTypes = state.courseTypes,
                        searchBarState = currentFilters.copy(
                                text = searchText
                        )
                )
                stateFlow.value = updatedState
            }
            // The result list stays shown while the new search runs. currentPage goes back to
            // pageSize, so reloadCourses fetches the first page and replaces the courses instead
            // of appending to them.
            state is CoursesListState -> {
                val updatedState = state.copy(
                        searchBarState = currentFilters.copy(
                                text = searchText
                        ),
                        currentPage = pageSize
                )
                stateFlow.value = updatedState
            }
            state is LoadingState -> {
                val updatedState = LoadingState(
                        categories = state.categories,
                        areas = state.areas,
                        software = state.software,
                        courseTypes = state.courseTypes,
                        searchBarState = currentFilters.copy(
                                text = searchText
                        )
                )
                stateFlow.value = updatedState
            }
        }
        
        // Runs after the state write, so reloadCourses reads the new text and page from stateFlow.
        if (searchText.isNotEmpty()) {
            reloadCourses()
            searchTracking.trackSearchStarted(searchText)
        }
    }
    
    /**
     * The latest search subscription. It is disposed before each new search and when the text is
     * emptied, so only one search at a time can write results.
     */
    private var searchDisposable: Disposable? = null

    /**
     * Builds search parameters from the current search bar and page, then zips the search with
     * getUserEmail and writes a CoursesListState. It reads everything from stateFlow, so it reruns
     * whatever search the current state describes.
     */
    fun reloadCourses() {
        val state = stateFlow.value
        val currentSearchBar = when (state) {
            is CourseDirectoryCategoriesListState -> state.searchBarState
            is LoadingState -> state.searchBarState
            is CoursesListState -> state.searchBarState
        }
        val currentPage = (state as? CoursesListState)?.currentPage ?: pageSize
        val searchParams = CoursesSearchUseCase.SearchParams(
                searchText = currentSearchBar.text,
                categoriesIds = currentSearchBar.categoriesIdsSelected,
                categoryFilterId = currentSearchBar.categoryFilter,
                areaIds = currentSearchBar.areaIdsSelected,
                softwareIds = currentSearchBar.softwareIdsSelected,
                isBasic = currentSearchBar.selectedCourseTypes.contains("BASICS"),
                isSpecialization = currentSearchBar.selectedCourseTypes.contains(
                        "SPECIALIZATION"
                ),
                isFilterByPlus = currentSearchBar.filterByPlus,
                page = currentPage
        )
        
        // RxUtils.toResult wraps the search so its outcome arrives as a Result, handled below as
        // Success or Failure.
        val getResult = RxUtils.toResult(doCoursesSearchUseCase.search(searchParams))
        // This value goes through the zip as isPlus and is stored as isPlusUser on success.
        val getPlusStatus = getUser.getUserEmail()
        
        // The previous search is disposed before subscribing, so a slower earlier request cannot
        // write its results after this one.
        searchDisposable?.dispose()
        // An error from either Single never becomes a state: ON_ERROR_MISSING passes it to
        // RxJava's global error handler and the state stays as it was.
        val zipDisposable = Single
            .zip(getResult, getPlusStatus) { result, isPlus -> result to isPlus }
            .subscribe({ resultFlagPair ->
                val (searchResult, isPlus) = resultFlagPair
                // State is read again when results arrive, not captured when the search started,
                // so lists loaded in the meantime are kept. Each chain falls through the three
                // state types to an empty list.
                val filters = (stateFlow.value as? CourseDirectoryCategoriesListState)?.categories
                        ?: (stateFlow.value as? CoursesListState)?.categories
                        ?: (stateFlow.value as? LoadingState)?.categories
                        ?: emptyList()
                val areas = (stateFlow.value as? CourseDirectoryCategoriesListState)?.areas
                        ?: (stateFlow.value as? CoursesListState)?.areas
                        ?: (stateFlow.value as? LoadingState)?.areas
                        ?: emptyList()
                val software = (stateFlow.value as? CourseDirectoryCategoriesListState)?.software
                        ?: (stateFlow.value as? CoursesListState)?.software
                        ?: (stateFlow.value as? LoadingState)?.software
                        ?: emptyList()
                val types = (stateFlow.value as? CourseDirectoryCategoriesListState)?.courseTypes
                        ?: (stateFlow.value as? CoursesListState)?.courseTypes
                        ?: (stateFlow.value as? LoadingState)?.courseTypes
                        ?: emptyList()
                val currentCourses = (stateFlow.value as? CoursesListState)?.coursesList ?: emptyList()
                // The search bar is read again too, so the result list carries the text as it is
                // now, which may differ from the text that was searched.
                val barState = when (val current = stateFlow.value) {
                    is CourseDirectoryCategoriesListState -> current.searchBarState
                    is LoadingState -> current.searchBarState
                    is CoursesListState -> current.searchBarState
                }
                val page = (stateFlow.value as? CoursesListState)?.currentPage ?: pageSize
                val coursesListState =
                        when (searchResult) {
                            is Result.Success -> {
                                // Example: on page 1, which equals pageSize, the new courses
                                // replace the list; on page 2 they are appended to the courses
                                // already shown.
                                CoursesListState(
                                        coursesList =
                                                if (page == pageSize) searchResult.value.courses
                                                else currentCourses + searchResult.value.courses,
                                        categories = filters,
                                        areas = areas,
                                        software = software,
                                        courseTypes = types,
                                        isPlusUser = isPlus,
                                        searchBarState = barState,
                                        isLoadingMore = false,
                                        currentPage = page,
                                        loadMoreAvailable = searchResult.value.pageInfo.hasNextPage
                                )
                            }
                            is Result.Failure -> {
                                // A failed search clears the list and turns off paging and
                                // isPlusUser, but keeps the filters and the search bar as they
                                // are.
                                CoursesListState(
                                        coursesList = emptyList(),
                                        categories = filters,
                                        areas = areas,
                                        software = software,
                                        courseTypes = types,
                                        isPlusUser = false,
                                        searchBarState = barState,
                                        isLoadingMore = false,
                                        currentPage = page,
                                        loadMoreAvailable = false
                                )
                            }
                        }
                
                stateFlow.value = coursesListState
                
                // A failure is tracked as 0 results, the same as an empty success.
                searchTracking.trackSearchCompleted(
                        results = (searchResult as? Result.Success)?.value?.courses?.size ?: 0,
                        query = barState.text
                )
            }, Functions.ON_ERROR_MISSING)
        
        // Held in disposables along with the other subscriptions, and also in searchDisposable so
        // the next search can cancel it.
        disposables.add(zipDisposable)
        searchDisposable = zipDisposable
    }

    /** The page a course list restarts from when its filters change: the first page. */
    val listConfig: Int get() = pageSize

    /**
     * Writable backing fields. The getters below expose them only as LiveData, so these values
     * change only through the publish methods.
     */
    private val promosData = MutableLiveData<List<Course>>()
    private val exploreCollectionsData = MutableLiveData<List<Category>>()
    private val chipsListData = MutableLiveData<List<SelectedSearchFiltersRow>>()

    /** The highlighted and top-selling courses of the results. */
    val promos: LiveData<List<Course>> get() = promosData

    /** The categories the results belong to, to explore further. */
    val exploreCollections: LiveData<List<Category>> get() = exploreCollectionsData

    /** The filter chips shown over the results. */
    val chipsList: LiveData<List<SelectedSearchFiltersRow>> get() = chipsListData

    /**
     * Keeps courses flagged as highlighted or top-selling; a null flag counts as unset. Example:
     * with flags (true, null), (null, false) and (false, true), the first and third courses are
     * kept. Like every LiveData setValue, this must run on the main thread.
     */
    fun publishPromos(results: List<Course>) {
        promosData.value = results.filter { it.isHighlighted == true || it.isTopSales == true }
    }

    fun publishExploreCollections(results: List<Course>) {
        // Collects the categories of every course, treating a null list as empty, and keeps the
        // first category for each id in order. Example: courses with categories [A, B] and [B, C]
        // publish [A, B, C].
        exploreCollectionsData.value = results.flatMap { it.categories.orEmpty() }.distinctBy { it.id }
    }

    fun publishChipsList(chips: List<SelectedSearchFiltersRow>) {
        chipsListData.value = chips
    }

    /** The selected items of [filters] as the categories they stand for. */
    fun toCategories(filters: List<SearchFilterItem>): List<Category> = FilterViewMapper.toCategories(filters)

    /** The label shown for the course type with [courseTypeId] (its enum name), as the directory lists it. */
    fun getCourseTypeLabel(courseTypeId: String): String = getCourseTypes.nameMapper.map(courseTypeId)
}
