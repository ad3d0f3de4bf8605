package domain

import io.reactivex.rxjava3.core.Single
import java.util.UUID
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import app.course4.CourseStatus
import courses.CoursesQuery

/**
 * The app's courses: searched and fetched from the backend, kept in the device's cache, and synced
 * in the background (see CoursesRepositoryImpl). It is app.courses.api.CourseRepository, the
 * contract the use cases read, with the members CoursesRepositoryImpl keeps under its own names;
 * each of those answers the contract's member at the same place.
 */
interface CourseRepository : app.courses.api.CourseRepository {
    fun queryCourses(query: String?, filters: List<String>, pageSize: Int, page: Int, afterCursor: String, sort: String?): Single<*>
    fun updateCourseStatus(courseId: Int, status: CourseStatus): Single<*>
    fun startCoursesSync(): UUID
    fun searchCourses(query: String, categoriesIds: List<*>, areaIds: List<*>, softwareIds: List<*>, auth: Boolean, addLimit: Boolean, mostRecent: Boolean, page: Int): Single<*>
    fun fetchCoursesByCategory(categoryId: Int): Single<*>
    fun getCachedCoursesPage(): Single<*>
    fun syncNewCourses(): UUID
    fun fetchCourseCategories(userId: Int, withTeaching: Boolean): Single<*>
    fun getCoursesPage(pageSize: Int): Single<*>
    fun filterCourses(categoriesIds: List<*>, areaIds: List<*>, softwareIds: List<*>, auth: Boolean, addLimit: Boolean, mostRecent: Boolean, page: Int): Single<*>

    /** Each read starts the courses sync work and gives its id: [startCoursesSync]. */
    override val deviceId: UUID get() = startCoursesSync()

    /** Each read starts the new courses work and gives its id: [syncNewCourses]. */
    override val sessionId: UUID get() = syncNewCourses()

    override fun getCoursesPaginated(
        keyword: String,
        tags: List<String>,
        page: Int,
        perPage: Int,
        sortBy: String,
        priceFilter: String
    ): Single<CoursesPaginatedResponse> =
        queryCourses(keyword, tags, page, perPage, sortBy, priceFilter).map { it as CoursesPaginatedResponse }

    override fun searchCoursesByCategory(
        order: String,
        filters: List<String>,
        categoryId: Int,
        firstItems: Int,
        endCursor: String,
        catalog: String
    ): Single<CoursesPaginatedResponse> = getCoursesPaginated(order, filters, categoryId, firstItems, endCursor, catalog)

    /** One page of courses matching the query's filter, through the same search as searchCourses. */
    override fun getCourses(page: Int, query: CoursesQuery): Single<*> =
        searchCourses(query.filter.orEmpty(), emptyList<Int>(), emptyList<Int>(), emptyList<Int>(), true, false, false, page)

    override fun searchFilteredCourses(
        keyword: String,
        firstFilter: List<*>,
        secondFilter: List<*>,
        thirdFilter: List<*>,
        firstOption: Boolean,
        secondOption: Boolean,
        thirdOption: Boolean,
        page: Int
    ): Single<*> = searchCourses(keyword, firstFilter, secondFilter, thirdFilter, firstOption, secondOption, thirdOption, page)

    override fun getUnitsCount(courseId: Int): Single<Int> = fetchCoursesByCategory(courseId).map { it as Int }

    override fun getCoursesPage(): Single<CoursesPaginatedResponse> =
        getCachedCoursesPage().map { it as CoursesPaginatedResponse }

    @Suppress("UNCHECKED_CAST")
    override fun getCoursesFromCategory(id: Int, limit: Boolean): Single<Map<String, List<Course>>> =
        fetchCourseCategories(id, limit).map { it as Map<String, List<Course>> }

    /** The courses user [id] bought, with their titles, covers and teachers: the PURCHASED list of [fetchCourseCategories]. */
    override fun getCourseList(id: Int): Single<List<Course>> = getCoursesFromCategory(id, false).map { it["PURCHASED"].orEmpty() }

    override fun getFilteredCourses(
        firstFilter: List<*>,
        secondFilter: List<*>,
        thirdFilter: List<*>,
        firstOption: Boolean,
        secondOption: Boolean,
        thirdOption: Boolean,
        page: Int
    ): Single<*> = filterCourses(firstFilter, secondFilter, thirdFilter, firstOption, secondOption, thirdOption, page)
}
