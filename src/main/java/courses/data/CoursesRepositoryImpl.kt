/*
 * Implements the course repository by sending each call to one of three constructor sources: the
 * remote source, the cache, or the worker source, which returns a UUID for each sync it starts.
 * Calls return Rx Singles or Completables, and many are typed Single<*> because the helpers in
 * this package are untyped Function<Any, Any>. Fallback helpers such as CourseProgressFallback,
 * ReloadOnErrorMapper and TelvoNiaLoader receive this instance and read its public
 * remoteDataSource, cacheDataSource and logger, so those fields must stay visible to them. Calls
 * without onErrorResumeNext pass source errors straight to the subscriber.
 */
package courses.data

import app.auth.forms.ActionFunction
import categories.CategoryFallbackFunction
import courseids.CourseIdsFunction
import datasource.CourseCacheSource
import app.course.mapper3.CourseRepository2
import app.course.mapper3.WorkerIds
import domain.CourseRepository
import app.course4.CourseStatus
import app.logging2.Logger2
import ordering.CourseOrderFunction
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseDescription
import org.dalririx.courses_core.domain.entities.CourseProgress
import org.dalririx.courses_core.domain.entities.CourseUnitsComplete
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo
import org.dalririx.courses_core.domain.entities.NewCourses
import org.dalririx.courses_core.domain.entities.UserTaskResponse
import org.dalririx.courses_core.domain.entities.VideoItem
import purchases.PurchasedIdsFunction
import search.SearchFallbackFunction
import app.callbacks.CallbackAdapter as PackSwitchFunction
import visited.VisitedCourseFunction
import java.util.UUID
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Routes course calls to the remote source, the cache or the worker source. Many calls pair a
 * source with a mapper inside onErrorResumeNext.
 */
class CoursesRepositoryImpl(
    val remoteDataSource: CourseRepository2,
    val cacheDataSource: CourseCacheSource,
    private val asyncDataSource: WorkerIds,
    val logger: Logger2,
) : CourseRepository {
    /**
     * Maps the cached purchased courses through ActionFunction, built with this repository, the
     * constant 1 and the requested list, so the shape of the result comes from ActionFunction.
     */
    override fun observeCoursesByIds(courses: List<*>): Single<*> {
        return cacheDataSource.getPurchasedCourses().map(
            ActionFunction(
                this, 1, courses
            )
        )
    }

    override fun queryCourses(
        query: String?,
        filters: List<String>,
        pageSize: Int,
        page: Int,
        afterCursor: String,
        sort: String?
    ): Single<*> {
        // There is no fallback here, so a remote error reaches the subscriber unchanged.
        return remoteDataSource.searchCoursesPaged(
            query, filters, pageSize, page, afterCursor, sort
        )
    }

    /**
     * Branches on the status ordinal. Ordinal 0 reads the cached course by its string id and
     * downloads it remotely on error through CourseProgressFallback. Ordinal 1 observes the
     * visited course, with VisitedCourseFunction as the fallback. Any other ordinal throws
     * NoWhenBranchMatchedException when the method is called, before any Single exists, so a new
     * CourseStatus entry needs its own branch here.
     */
    override fun updateCourseStatus(courseId: Int, status: CourseStatus): Single<*> {
        return when (status.ordinal) {
            0 -> cacheDataSource.getCourseById(courseId.toString()).onErrorResumeNext(CourseProgressFallback(
                    this,
                    courseId
                )
            )

            1 -> cacheDataSource.observeVisitedCourse(courseId).onErrorResumeNext(
                VisitedCourseFunction(
                    this,
                    courseId,
                    1
                )
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun startCoursesSync(): UUID {
        return asyncDataSource.startCoursesSync()
    }

    override fun searchCourses(
        query: String,
        categoriesIds: List<*>,
        areaIds: List<*>,
        softwareIds: List<*>,
        auth: Boolean,
        addLimit: Boolean,
        mostRecent: Boolean,
        page: Int
    ): Single<*> {
        // On a remote failure, SearchFallbackFunction receives mostRecent, the query, and the
        // category and area ids. The software ids, auth, addLimit and page are not passed to it.
        return remoteDataSource.searchCourseFilters(
                query, categoriesIds, areaIds, softwareIds, auth, addLimit, mostRecent, page
            ).onErrorResumeNext(
            SearchFallbackFunction(mostRecent, this, query, categoriesIds, areaIds)
        )
    }

    /**
     * true reads only the remote source and false reads only the cache, and neither path falls
     * back to the other on error.
     */
    override fun fetchCourse(courseId: Int, fromRemote: Boolean): Single<Course> {
        return when (fromRemote) {
            true -> remoteDataSource.getCourse(
                courseId
            )

            false -> cacheDataSource.getCourse(
                courseId
            )
        }
    }

    /**
     * Always goes to the remote source, unlike fetchCourse, which can read the cache.
     */
    override fun getCourse(courseId: Int): Single<Course> {
        return remoteDataSource.getCourse(
            courseId
        )
    }

    override fun saveVideoItem(item: VideoItem): Single<VideoItem> {
        return cacheDataSource.saveVideo(
            item
        )
    }

    override fun getMostRecentViewedVideo(courseId: Int): Single<MostRecentViewedVideo> {
        return remoteDataSource.getRecentVideo(
            courseId
        )
    }

    /**
     * The !! turns a null from the cache into a NullPointerException inside map, and the Single
     * delivers it as an error.
     */
    override fun getCachedNewCourses(): Single<NewCourses> {
        return cacheDataSource.observeNewCourses()
            .map { it!! }
    }

    override fun getCourseProgress(courseId: Int): Single<CourseProgress> {
        return remoteDataSource.fetchCourseProgress(
            courseId
        )
    }

    /**
     * Saved through the remote source, unlike saveNewCourses, which writes to the cache.
     */
    override fun saveCourses(courses: ArrayList<*>): Single<*> {
        return remoteDataSource.saveCourses(courses)
    }

    /**
     * An empty country code is searched as "US", while a non-empty code, even " ", is kept as
     * given. A remote error becomes an empty map through EmptyDetailsFallback.
     */
    override fun searchByIds(countryCode: String, tags: List<*>): Single<*> {
        val cc = if (countryCode.isNotEmpty()) {
            countryCode
        } else {
            "US"
        }
        return remoteDataSource.searchCourses(
                cc, tags
            ).onErrorResumeNext(EmptyDetailsFallback
        )
    }

    override fun getCourseById(id: String): Single<Course> {
        return remoteDataSource.getCourseById(
            id
        )
    }

    override fun getNewCourses(): Single<NewCourses> {
        return remoteDataSource.getNewCourses()
    }

    override fun clearCourses(): Completable {
        return cacheDataSource.clearCourses()
    }

    override fun fetchCoursesByCategory(categoryId: Int): Single<*> {
        return cacheDataSource.fetchCoursesByCategory(categoryId)
    }

    /**
     * The value from the cache save is cast to Boolean inside map, so a non-Boolean value errors
     * the Single with ClassCastException.
     */
    override fun hasNewCourses(newCourses: NewCourses): Single<Boolean> {
        return cacheDataSource.saveNewCourses(newCourses)
            .map { it as Boolean }
    }

    override fun getUserTask(userId: Int): Single<UserTaskResponse> {
        return remoteDataSource.getUserTask(userId)
    }

    override fun getCourseDescription(courseId: Int): Single<CourseDescription> {
        return remoteDataSource.getCourseDescription(
            courseId
        )
    }

    override fun getCachedCoursesPage(): Single<*> {
        return cacheDataSource.fetchNewCourses()
    }

    /**
     * Wraps the filtered cached list as a page with a default PageInfo, and there is no remote
     * fallback.
     */
    override fun observeSearch(query: String, filters: List<*>, categoriesIds: List<*>): Single<*> {
        return cacheDataSource.fetchFilteredCourses(query, filters, categoriesIds).map(
            CoursesPageWrapper
        )
    }

    /**
     * onErrorResumeNext sits after map, so both a cache error and a failed main-category mapping
     * go to CategoryFallbackFunction with the same id.
     */
    override fun search(id: String): Single<*> {
        return cacheDataSource.getCourseById(
                id
            ).map(
                CategoryOrPageMapper.MAIN_CATEGORY
            ).onErrorResumeNext(CategoryFallbackFunction(this, 4, id)
        )
    }

    /**
     * On a remote error, ReloadOnErrorMapper logs it, searches the cache with the same query, and
     * wraps the matches as a page.
     */
    override fun updateVisitedCourse(courseId: Int, query: String): Single<*> {
        return remoteDataSource.getCourseSubtitles(
                courseId, query
            ).onErrorResumeNext(ReloadOnErrorMapper(
                this, query
            )
        )
    }

    override fun syncNewCourses(): UUID {
        return asyncDataSource.getNewCourses()
    }

    /**
     * With teaching, zip combines the area and locale requests, so a failure in either one fails
     * the whole result. TeachingPurchasedCombiner puts the area list under PURCHASED and the
     * locale list under TEACHING. Without teaching, the area list alone becomes a one-entry
     * PURCHASED map.
     */
    override fun fetchCourseCategories(userId: Int, withTeaching: Boolean): Single<*> {
        return when (withTeaching) {
            true -> Single.zip(
                remoteDataSource.getCourseArea(
                    userId
                ),
                remoteDataSource.getCourseLocale(
                    userId
                ), TeachingPurchasedCombiner
            )

            false -> remoteDataSource.getCourseArea(
                userId
            ).map(
                PurchasedCoursesMapper.INSTANCE
            )
        }
    }

    override fun getCompletedUnits(userId: String): Single<List<CourseUnitsComplete>> {
        return remoteDataSource.getCoursesUnitsComplete(userId)
    }

    /**
     * Maps the cached purchased courses through CourseOrderFunction, built with this repository,
     * the course id and the constant 2.
     */
    override fun fetchCoursePage(courseId: Int): Single<*> {
        return cacheDataSource.getPurchasedCourses().map(
            CourseOrderFunction(this, courseId, 2)
        )
    }

    /**
     * Writes only newCourses.courses, so the other fields of NewCourses are not stored by this
     * call.
     */
    override fun saveNewCourses(newCourses: NewCourses): Completable {
        return cacheDataSource.saveCourses(newCourses.courses)
    }

    override fun getCoursesPage(pageSize: Int): Single<*> {
        return remoteDataSource.getCourseLevel(pageSize)
    }

    override fun filterByIds(ids: List<Int>): Single<List<Int>> {
        return cacheDataSource.updateCourses(
            ids
        )
    }

    /**
     * Same remote call as searchCourses but with an empty query.
     */
    override fun filterCourses(
        categoriesIds: List<*>,
        areaIds: List<*>,
        softwareIds: List<*>,
        auth: Boolean,
        addLimit: Boolean,
        mostRecent: Boolean,
        page: Int
    ): Single<*> {
        // On error, TelvoNiaLoader (kind 0) emits an empty page when mostRecent is true, and
        // otherwise reloads cached course states for the category and area ids.
        return remoteDataSource.searchCourseFilters(
                "", categoriesIds, areaIds, softwareIds, auth, addLimit, mostRecent, page
            ).onErrorResumeNext(
            TelvoNiaLoader(mostRecent, this, categoriesIds, areaIds)
        )
    }

    /**
     * PurchasedIdsFunction must emit a List, because AS_ITERABLE casts to one before the items are
     * flattened. Each item then goes through the callback adapter with the constant 11, and the
     * results are collected by toList.
     */
    override fun visitedCourseIds(): Single<*> {
        val courseIds = remoteDataSource.fetchCourses().flatMap(PurchasedIdsFunction(this, 21)
        ).toObservable()
        val updates = courseIds.flatMapIterable(EmptyOrListMapper.AS_ITERABLE
        ).flatMap(
            PackSwitchFunction(this, 11)
        ).toList()
        // An error at any stage, even from a single item, is rewrapped as
        // DalririxGetPurchasedCoursesException, and the partly collected list is dropped.
        return updates.onErrorResumeNext(PurchasedCoursesErrorMapper)
    }

    /**
     * A cache error becomes an empty list through ERROR_TO_EMPTY. CourseIdsFunction then runs with
     * either the cached result or that empty list, together with the requested ids and the flag
     * false.
     */
    override fun syncCourses(courses: List<*>): Single<*> {
        val cachedCourses = cacheDataSource.getCoursesByIds(courses).onErrorResumeNext(EmptyOrPageMapper.ERROR_TO_EMPTY
        )
        return cachedCourses.flatMap(CourseIdsFunction(7, courses, this, false)
        )
    }

    /**
     * Wraps a list under the single key PURCHASED, and a non-list fails the cast. INSTANCE is
     * shared because the mapper holds no state.
     */
    class PurchasedCoursesMapper : Function<Any, Any> {
        override fun apply(courses: Any): Any {
            return mapOf(Pair("PURCHASED", courses as List<*>))
        }

        companion object {
            val INSTANCE = PurchasedCoursesMapper()
        }
    }

    companion object {
        const val DEFAULT: Int = 0
    }

    /** The course cache, under the name the merged callbacks read it by. */
    val cacheSource: CourseCacheSource get() = cacheDataSource

    /** Reads one course as [type] says (BASIC: cached with fallback, VISITED: the visited course), through [updateCourseStatus]. */
    fun getCourse(courseId: Int, type: courses.CourseType): Single<*> =
        updateCourseStatus(courseId, CourseStatus.entries[type.ordinal])
}
