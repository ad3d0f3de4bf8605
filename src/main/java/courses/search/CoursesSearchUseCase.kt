/*
 * Runs course searches, choosing a repository call from the shape of the params. [search] turns
 * the params into a SearchRequest, calls the matching repository method and passes the paginated
 * result through SearchResultsHandler. [searchFiltered] instead returns a plain course list,
 * sorted by purchases and filtered for visibility. Both paths map errors with errorParser and only
 * then apply schedulers.
 */
package courses.search

import app.courses.api.CourseRepository
import app.courses.filters.VisibleCourseFilter
import app.courses6.BatchSender
import rx.applySchedulers
import app.rx.withErrorMapping
import apierror.ErrorMapper
import courses.filter.mapping.CourseFilters
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.CategoryFilter
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse

class CoursesSearchUseCase(val updateUserHasAccessInfo: BatchSender,
                           val repository: CourseRepository,
                           val errorParser: ErrorMapper) {

    /**
     * The when is an expression over the sealed SearchRequest, so it must stay exhaustive. A new
     * subclass fails to compile here until it gets a branch.
     */
    fun search(params: SearchParams): Single<CoursesPaginatedResponse> {
        val searchRequest = CourseFilters.filterMapper(params)
        // Only the filter-only, text and filtered branches pass params.page. The empty and query
        // branches never send a page.
        val source = when(searchRequest){
            is EmptySearchRequest -> repository.getPaginatedCourses()
            is QuerySearchRequest -> repository.syncCourses(searchRequest.query, searchRequest.filters, searchRequest.categoriesIds)
            is FilterOnlySearchRequest -> repository.queryCourses(searchRequest.categoriesIds, searchRequest.areaIds, searchRequest.softwareIds, searchRequest.filterByBasics, searchRequest.filterBySpecialization, searchRequest.filterByPlus, params.page)
            is TextSearchRequest -> repository.updateCourseTitle(params.page, searchRequest.query)
            is FilteredSearchRequest -> repository.filterCourses(searchRequest.query, searchRequest.categoriesIds, searchRequest.areaIds, searchRequest.softwareIds, searchRequest.filterByBasics, searchRequest.filterBySpecialization, searchRequest.filterByPlus, params.page)
        }.flatMap(SearchResultsHandler(this))
        // Error mapping wraps the whole chain, including the SearchResultsHandler step, so
        // failures from both are mapped.
        return source.withErrorMapping(errorParser).applySchedulers()
    }

    /**
     * Both id lists must be empty to take the load-all path. Software ids and the three flags are
     * then ignored.
     */
    fun searchFiltered(params: SearchParams): Single<List<Course>> {
        // Without category and area ids all courses are loaded, sorted by purchases
        return if(params.categoriesIds.isEmpty() && params.areaIds.isEmpty()){
            // This path sorts straight off the response with PurchasesCountOrder and never calls
            // sendBatch, so access info is not updated here.
            return repository.getPaginatedCourses()
                        .map(CoursesSortedByPurchases)
                        .map(VisibleCourseFilter)
                        .withErrorMapping(errorParser).applySchedulers()
        } else {
            // Here the courses are extracted and sorted with PurchasesCountComparator. They then
            // pass through sendBatch for access info before the visibility filter.
            repository.queryCourses(params.categoriesIds, params.areaIds, params.softwareIds, params.filterByBasics, params.filterBySpecialization, params.filterByPlus, params.page)
                .map(CoursesExtractor)
                .map(SortedByPurchases)
                .flatMap(AccessUpdateMapper(this))
                .map(VisibleCourseFilter)
                .withErrorMapping(errorParser).applySchedulers()
        }
    }

    /**
     * Only categoriesIds and page lack defaults. For example, SearchParams(categoriesIds =
     * listOf(3), page = 1) searches one category on page 1 with an empty query, no filters and all
     * flags false.
     */
    data class SearchParams constructor(val query: String = "",
                                  val categoriesIds: List<Int>,
                                  val filters: List<CategoryFilter> = emptyList(),
                                  val areaIds: List<Int> = emptyList(),
                                  val softwareIds: List<Int> = emptyList(),
                                  val filterByBasics: Boolean = false,
                                  val filterBySpecialization: Boolean = false,
                                  val filterByPlus: Boolean = false,
                                  val page: Int) {

        /** The params under the directory screen's names; the page comes first only to tell the constructors apart. */
        constructor(page: Int,
                    searchText: String,
                    categoriesIds: List<Int>,
                    categoryFilterId: List<CategoryFilter> = emptyList(),
                    areaIds: List<Int> = emptyList(),
                    softwareIds: List<Int> = emptyList(),
                    isBasic: Boolean = false,
                    isSpecialization: Boolean = false,
                    isFilterByPlus: Boolean = false) :
                this(searchText, categoriesIds, categoryFilterId, areaIds, softwareIds, isBasic, isSpecialization, isFilterByPlus, page)
    }
}
