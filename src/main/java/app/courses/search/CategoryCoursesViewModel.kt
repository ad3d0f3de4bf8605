/*
 * Loads the courses of one selected category page by page and publishes them as LiveData rows for
 * a category screen. Requests enter through requestCategoryCourses, which pushes params onto a
 * PublishSubject. The pipeline built in init marks pagination as loading, shows placeholder rows,
 * runs the category search, and then either appends mapped rows or emits an error event.
 * selectFilter swaps the category's catalog between none and PLUS, empties the list and rebuilds
 * the filter rows. selectedCategory and plusOnly must be set before the first request, because
 * both the request guard and the row mapping read them.
 */
package app.courses.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.components.courserow.createCourseRow
import app.core.SingleLiveEvent
import app.courses.directory.DefaultSearchEvent
import app.courses.directory.FilterViewState
import app.courses.directory.SearchCoursesState
import app.courses.directory.SearchEventBase
import app.courses.directory.SearchResultsEventBase
import app.course.mapping2.CategoryMapper
import courses.search.CategoryCoursesUseCase
import app.courses.usecases.SearchByCategoryResponseMapper
import app.errors.StorageException
import app.filter.CourseFilterType
import app.filter.FilterRowMapper
import app.search.filters.SearchCourseByCategoryRow
import app.locale.LocaleProvider
import app.content3.Result
import app.storage4.StorageHolder
import app.tracking4.AnalyticsTracker
import app.tracking10.LessonTracker
import app.util.PaginatedViewModel
import course.filters.excludeOtherLanguageCourses
import app.util.isZero
import app.util.orZero
import rx.applySchedulers
import app.util.rx.toResult
import app.util.supplier.UserPlusRepository
import io.reactivex.rxjava3.subjects.PublishSubject
import org.dalririx.components.course_row.presentation.renders.CourseRow
import org.dalririx.courses_core.domain.entities.Catalog
import org.dalririx.courses_core.domain.entities.Category

/**
 * The internal members are written and read by CategorySelectedConsumer, which drives the first
 * load.
 */
class CategoryCoursesViewModel constructor(
    private val getUser: UserPlusRepository,
    private val doCoursesSearchByCategory: CategoryCoursesUseCase,
    internal val lastCategoriesVisitedStorage: StorageHolder,
    private val locale: LocaleProvider,
    internal val trackEvents: AnalyticsTracker,
    private val commonCourseTracker: LessonTracker,
    private val searchCoursesByCategoryMapper: CategoryMapper,
    internal val categoryFilterRowMapper: FilterRowMapper
) : PaginatedViewModel() {
    private val coursesState = MutableLiveData<SearchCoursesState>()
    internal val pageRequests = SingleLiveEvent<SearchResultsEventBase>()
    private val errorEvents = SingleLiveEvent<SearchEventBase>()
    internal val filtersState = MutableLiveData<FilterViewState>()
    /**
     * Each emitted Params starts one page load. Because of switchMap below, only the latest load's
     * result reaches the subscriber, and an earlier inner stream is dropped.
     */
    private val categoryChanges = PublishSubject.create<CategoryCoursesUseCase.Params>()

    /**
     * This is read when rows are built, so a change applies only to pages loaded afterwards.
     */
    internal var plusOnly: Boolean = false
    /**
     * While this is null, requestCategoryCourses ignores every call. selectFilter replaces it with
     * a copy carrying a different catalog.
     */
    internal var selectedCategory: Category? = null

    /** Tells whether the user has Plus; the category screen reads it once before the first page. */
    internal val categoriesUseCase: UserPlusRepository get() = getUser
    internal val courseTracker: LessonTracker get() = commonCourseTracker

    val coursesStateExposed: LiveData<SearchCoursesState> get() = coursesState
    val pageRequestsExposed: LiveData<SearchResultsEventBase> get() = pageRequests
    val errorEventsExposed: LiveData<SearchEventBase> get() = errorEvents
    val filtersStateExposed: LiveData<FilterViewState> get() = filtersState

    init {
        val disposable = categoryChanges
                .doOnNext {
                    // Loading is marked first so that requestCategoryCourses rejects further calls
                    // until this load settles.
                    paginationState.value = paginationState.value?.copy(isLoading = true)
                    // Keeps the loaded courses and appends placeholder rows while the next page loads
                    coursesState.value =
                            SearchCoursesState(getLoadedCourseRows() + List(7) { CourseRow.LOADING })
                }
                .switchMap { params ->
                    val useCase = doCoursesSearchByCategory
                    // The id starts as the category's filterParams, or 0 when absent. The first
                    // filter of type "category" replaces a zero id with the category's own id. For
                    // example, filterParams null, id 12 and filter types ["category", "level"]
                    // give (["category", "level"], 12).
                    val (filters, categoryId) = with(params.category) {
                        var selectedCategoryId = filterParams.orZero()
                        val validFilters = filter?.map { categoryFilter ->
                            if (categoryFilter.type == "category" && selectedCategoryId.isZero()) {
                                selectedCategoryId = id.orZero()
                            }
                            categoryFilter.type
                        }.orEmpty()
                        validFilters to selectedCategoryId
                    }
                    // Order type and catalog type are sent as empty strings when absent. The
                    // response is mapped and wrapped so that errors reach the when below as
                    // Failure values.
                    useCase.repository.searchCoursesByCategory(
                        params.category.order?.type.orEmpty(),
                        filters,
                        categoryId,
                        params.firstItems,
                        params.endCursor,
                        params.category.catalog?.type.orEmpty()
                    )
                        .map(SearchByCategoryResponseMapper(useCase))
                        .toResult()
                        .applySchedulers(useCase.schedulers)
                        .toObservable()
                }
                .subscribe { result ->
                    when (result) {
                        is Result.Success -> {
                            val coursesResponse = result.value
                            // The end cursor of this page is what requestCategoryCourses sends as
                            // endCursor for the next one.
                            paginationState.value = paginationState.value?.copy(
                                endCursor = coursesResponse.pageInfo.endCursor,
                                isLoading = false,
                                hasNextPage = coursesResponse.pageInfo.hasNextPage
                            )
                            // Only rows that have a courseId are kept, and this page's rows are
                            // appended after them.
                            val loadedCourses = getLoadedCourseRows()
                            val courses = coursesResponse.courses.excludeOtherLanguageCourses(locale)
                            val plusEnabled = plusOnly
                            val courseRows = courses.map { course ->
                                createCourseRow(
                                    id = course.id,
                                    title = course.title,
                                    teacherName = course.teacher?.fullNameOrPermalink,
                                    cover = course.cover,
                                    colorPlaceHolder = course.colorPlaceHolder,
                                    userAccess = course.userAccess,
                                    teacherId = course.teacher?.id?.toInt(),
                                    isOpenForPlus = course.isOpenForPlus,
                                    isPlusEnabled = plusEnabled
                                )
                            }
                            coursesState.value = SearchCoursesState(loadedCourses + courseRows)
                        }
                        is Result.Failure -> {
                            val onUnexpectedError = {
                                paginationState.value = paginationState.value?.copy(isLoading = false)
                            }
                            // A StorageException leaves isLoading as doOnNext set it, while any
                            // other failure clears it so a later request can pass the guard. Both
                            // cases emit DefaultSearchEvent.
                            if (result.error !is StorageException) {
                                onUnexpectedError()
                            }
                            errorEvents.value = DefaultSearchEvent
                        }
                    }
                }
        disposables.add(disposable)
    }

    fun requestCategoryCourses() {
        val selectedCategory = selectedCategory
        // The local copy lets the null check smart-cast the var. A request goes out only when no
        // page is loading, a next page exists and a category is set; otherwise the call does
        // nothing.
        if (!isLoading() && hasNextPage() && selectedCategory != null) {
            categoryChanges.onNext(
                CategoryCoursesUseCase.Params(category = selectedCategory, endCursor = currentEndCursor())
            )
        }
    }

    fun selectFilter(filter: CourseFilterType) {
        // Choosing the filter that is already selected does nothing. If filtersState is unset or
        // no row is selected, the comparison is against null and the change goes ahead.
        if (filter == filtersState.value?.filterRows?.firstOrNull { it.selected }?.filter) {
            return
        } else {
            coursesState.value = EMPTY_STATE
            clearPagination("", false, true)
            // ALL_COURSES removes the catalog and OPEN_FOR_PLUS sets Catalog.PLUS. With no
            // selected category, the result stays null.
            selectedCategory = when (filter) {
                CourseFilterType.ALL_COURSES -> {
                    selectedCategory?.copy(catalog = null)
                }
                CourseFilterType.OPEN_FOR_PLUS -> {
                    selectedCategory?.copy(catalog = Catalog.PLUS)
                }
            }
        }

        // Rows are rebuilt so that only the chosen filter is marked selected. If no filter state
        // was set yet, it stays null.
        filtersState.value = filtersState.value?.let { currentState ->
            FilterViewState(
                filterRows = currentState.filterRows.map { row ->
                    SearchCourseByCategoryRow(
                        label = row.label,
                        filter = row.filter,
                        selected = row.filter == filter,
                        image = row.image
                    )
                }
            )

        }
    }

    /**
     * Rows whose courseId is null are left out, and every row is cast to CourseRow.
     */
    private fun getLoadedCourseRows() =
            coursesState.value?.rows.orEmpty().filter { (it as CourseRow).courseId != null }

    companion object {
        /**
         * This shared empty list clears the courses when the filter changes.
         */
        private val EMPTY_STATE = SearchCoursesState(emptyList())
    }
}
