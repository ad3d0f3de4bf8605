/*
 * Implements CourseRepository2 by sending each request to one of two backends. Most methods build
 * an Apollo GraphQL query and pass it to rxQuery along with the client, a fetch policy and a
 * response mapper; the rest call CourseService or NewCoursesService and convert the result with
 * RxJava's map. Every method returns a Single. Some mappers are given the repository itself, which
 * lets them reach the injected mappers and the country store. getNewCourses is the only method
 * that returns a service result without mapping it.
 */
package app.course.mapper3

import mapping.mapSortedPagingData as rxQuery
import app.course.mapping2.ApolloCourseMapper
import app.course.mapping2.CourseMapperHolder
import app.course.mapping2.CourseSummaryMappers
import app.course.mapping2.CourseToUnitCompleteResponseMapper
import app.course.mapping2.CoursesByUserIdMapper
import app.course.mapping2.CoursesMapperFactory
import app.course.mapping2.CoursesPaginatedResponseMapper
import app.course.mapping2.TimestampMapperHolder
import app.courses4.CourseDescriptionQuery
import app.courses4.GetCoursesBasicContentQuery as CoursesBasicContentQuery
import app.courses4.GetCoursesByFilterQuery as CoursesByFilterQuery
import app.courses4.DirectoryHiddenCoursesQuery
import app.courses4.FullLandingCourseQuery
import app.courses4.GetCourseProgressQuery
import app.courses4.GetCoursesOfTeacherQuery
import app.courses4.GetFreshCourseDataQuery
import app.courses4.GetFullCourseContentQuery
import app.courses4.GetMostRecentViewedVideoItemsQuery
import app.courses4.GetNoSelvoLiaInfoQuery
import app.courses4.GetPurchasedCoursesByUserIdQuery
import app.courses4.GetPurchasedCoursesWithCompletionDataByUserIdQuery
import app.courses4.GetResourceQuery
import app.courses4.GetUserTaskQuery
import app.courses4.SelvoLiaIdsQuery
import app.storage4.CountryCurrencyStore
import org.dalririx.courses_core.data.service.CourseService
import org.dalririx.courses_core.data.service.NewCoursesService
import org.dalririx.courses_core.domain.entities.CategoryFilter
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.NewCourses
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import io.reactivex.rxjava3.core.Single

class ApolloCourseRepository(
    val apolloClient: ApolloClient,
    val currencyStorage: CountryCurrencyStore,
    val service: NewCoursesService,
    val courseService: CourseService,
    searchCoursesResponseToCourseDomainMapper: CoursesMapperFactory,
    val searchCoursesResponseToPaginatedCourseMapper: CoursesPaginatedResponseMapper,
    val courseToUnitCompleteResponseToDomainMapper: CourseToUnitCompleteResponseMapper,
    val coursesByUserIdWithCompletionDataFromApolloToCourseDomain: CoursesByUserIdMapper,
    val additionalInfoCourseFromApolloMapper: TimestampMapperHolder,
    val selvoLiaFromApolloMapper: ApolloCourseMapper,
    val paginatedCourseToDomainMapper: CourseMapperHolder
) : CourseRepository2 {

    /**
     * This is the only call here that uses CacheAndNetwork, so Apollo's normalized cache and the
     * network are both consulted for the full course content. LessonMapper receives this
     * repository.
     */
    override fun fetchCourse(courseId: Int): Single<*> {
        return rxQuery(
            apolloClient,
            FetchPolicy.CacheAndNetwork,
            GetFullCourseContentQuery(courseId),
            LessonMapper(this)
        )
    }

    /**
     * The query always carries the fixed argument "purchased_only", so callers cannot choose a
     * different selection.
     */
    override fun getPurchasedCourses(): Single<*> {
        return rxQuery(
            apolloClient,
            FetchPolicy.NetworkFirst,
            SelvoLiaIdsQuery("purchased_only"),
            IdListMapper()
        )
    }

    /**
     * This is the only NetworkOnly call, so the normalized cache is never read for the most
     * recently viewed video items. The user id goes both into the query and into
     * MostRecentVideoMapper.
     */
    override fun getCourseCategories(userId: Int): Single<*> {
        return rxQuery(
            apolloClient,
            FetchPolicy.NetworkOnly,
            GetMostRecentViewedVideoItemsQuery(userId),
            MostRecentVideoMapper(userId)
        )
    }

    override fun getCourseLessons(userId: Int): Single<*> {
        return rxQuery(
            apolloClient,
            FetchPolicy.NetworkFirst,
            GetResourceQuery(userId),
            ResourceFileMapper()
        )
    }

    /**
     * userId is passed both to GetCourseProgressQuery and to CourseProgressMapper, so the mapper
     * can attach it to its result.
     */
    override fun getCourseVideos(userId: Int): Single<*> {
        return rxQuery(
            apolloClient,
            FetchPolicy.NetworkFirst,
            GetCourseProgressQuery(userId),
            CourseProgressMapper(userId)
        )
    }

    /**
     * The ids are joined into a single comma-separated string, so [3, null, 7] becomes "3,null,7".
     * The trailing arguments 1 and 20 are fixed for every call.
     */
    override fun saveCourses(ids: ArrayList<Int?>): Single<*> {
        return courseService
            .getCoursePrices(ids.joinToString(","), 1, 20)
            .map(CoursePricesMapper())
    }

    /**
     * presentIfNotNull turns a null list into an absent Optional, so Apollo leaves the variable
     * out of the request instead of sending null. A non-null list, even an empty one, is sent as
     * present.
     */
    override fun searchCourses(countryCode: String?, courseIds: List<Int?>?): Single<*> {
        val courseIdFilter = Optional.presentIfNotNull(courseIds)
        val query: GetFreshCourseDataQuery = GetFreshCourseDataQuery(courseIdFilter, countryCode)
        return rxQuery(
            apolloClient,
            FetchPolicy.NetworkFirst,
            query,
            MapResponseMapper()
        )
    }

    /**
     * The REST response is converted to the domain Course by CourseSummaryMappers inside the
     * Single's map.
     */
    override fun getCourseById(id: String): Single<Course> {
        return courseService.getCourseById(id)
            .map { courseResponse ->
                CourseSummaryMappers.invoke(courseResponse)
            }
    }

    override fun getNewCourses(): Single<NewCourses> {
        return service.getNewCourses()
    }

    override fun getCourseProgress(userId: Int): Single<*> {
        return rxQuery(
            apolloClient,
            FetchPolicy.NetworkFirst,
            GetUserTaskQuery(userId),
            UserTaskResponseMapper()
        )
    }

    /**
     * CourseDescriptionMapper throws when the response carries GraphQL errors, so the Single fails
     * instead of emitting an empty description.
     */
    override fun getCourseReviews(courseId: Int): Single<*> {
        return rxQuery(
            apolloClient,
            FetchPolicy.NetworkFirst,
            CourseDescriptionQuery(courseId),
            CourseDescriptionMapper()
        )
    }

    /**
     * authorId is wrapped in a one-element list and sent as the id filter of the basic-content
     * query. That is the same query observeCoursesByIds sends with many ids. Because the list is
     * never null, the Optional is always present.
     */
    override fun getCourseAuthor(authorId: Int): Single<*> {
        val courseIdFilter = Optional.presentIfNotNull(listOf(authorId))
        val query: CoursesBasicContentQuery = CoursesBasicContentQuery(courseIdFilter)
        return rxQuery(
            apolloClient,
            FetchPolicy.NetworkFirst,
            query,
            CourseMapper()
        )
    }

    /**
     * courseId is the only variable sent to GetPurchasedCoursesByUserIdQuery.
     */
    override fun getCourseArea(courseId: Int): Single<*> {
        return rxQuery(
            apolloClient,
            FetchPolicy.NetworkFirst,
            GetPurchasedCoursesByUserIdQuery(courseId),
            ListMapper()
        )
    }

    override fun getCourseLocale(
        courseId: Int,
        query: String
    ): Single<*> {
        // The search runs with the query text, empty category, area and software lists, and all
        // three flags set to false. courseId fills the slot that searchCourseFilters uses for
        // pageNumber, followed by the same trailing 20.
        return courseService
            .searchCoursesByFilter(
                query, emptyList<Int?>(), emptyList<Int?>(),
                emptyList<Int?>(),
                false, false, false, courseId, 20
            )
            .map { response -> searchCoursesResponseToPaginatedCourseMapper.invoke(response) }
    }

    /**
     * CourseResponseMapper throws on GraphQL errors. Otherwise it maps the basicCourse of the
     * first returned node.
     */
    override fun getCourseSubtitles(courseId: Int): Single<*> {
        return rxQuery(
            apolloClient,
            FetchPolicy.NetworkFirst,
            GetNoSelvoLiaInfoQuery(courseId),
            CourseResponseMapper()
        )
    }

    /**
     * The country is read from currencyStorage when this method is called, so a later country
     * change only affects later calls. The second query argument is always 3.
     */
    override fun getCourseDuration(authorId: Int): Single<*> {
        return rxQuery(
            apolloClient,
            FetchPolicy.NetworkFirst,
            FullLandingCourseQuery(
                authorId,
                3,
                currencyStorage.getCountry()
            ),
            CourseDetailMapper(this)
        )
    }

    /**
     * userId is passed unchanged with Int.MAX_VALUE as the second argument. The response then goes
     * through courseToUnitCompleteResponseToDomainMapper.
     */
    override fun getCourseBySlug(userId: String): Single<*> {
        return courseService.getCourseUnitCompletions(userId, Int.MAX_VALUE)
            .map { response -> courseToUnitCompleteResponseToDomainMapper.invoke(response) }
    }

    /**
     * CourseListMapper2 receives this repository along with the purchased courses and their
     * completion data.
     */
    override fun getCourseLevel(userId: Int): Single<*> {
        return rxQuery(
            apolloClient,
            FetchPolicy.NetworkFirst,
            GetPurchasedCoursesWithCompletionDataByUserIdQuery(userId),
            CourseListMapper2(this)
        )
    }

    override fun searchCourseFilters(
        query: String,
        categoriesIds: List<Int?>,
        areaIds: List<Int?>,
        softwareIds: List<Int?>,
        isExclude: Boolean,
        isIncludeFreeCourses: Boolean,
        showAreas: Boolean,
        pageNumber: Int
    ): Single<*> {
        // Every filter and the page number are forwarded as given, with a fixed trailing 20. The
        // result uses the same paginated mapper as getCourseLocale.
        return courseService
            .searchCoursesByFilter(
                query, categoriesIds, areaIds, softwareIds,
                isExclude, isIncludeFreeCourses, showAreas, pageNumber, 20
            )
            .map { response -> searchCoursesResponseToPaginatedCourseMapper.invoke(response) }
    }

    /**
     * This query takes no variables. CourseIdsMapper reduces the response to a plain List<Int>.
     */
    override fun getCourseFilters(): Single<List<Int>> {
        return rxQuery(
            apolloClient,
            FetchPolicy.NetworkFirst,
            DirectoryHiddenCoursesQuery(),
            CourseIdsMapper()
        )
    }

    override fun observeVisitedCourse(authorId: Int): Single<*> {
        return rxQuery(
            apolloClient,
            FetchPolicy.NetworkFirst,
            GetCoursesOfTeacherQuery(authorId),
            ListResponseMapper()
        )
    }

    /**
     * A null ids list becomes an absent Optional, so the filter is left out of the request.
     */
    override fun observeCoursesByIds(courseIds: ArrayList<Int?>?): Single<*> {
        val courseIdFilter = Optional.presentIfNotNull(courseIds)
        val query: CoursesBasicContentQuery = CoursesBasicContentQuery(courseIdFilter)
        return rxQuery(
            apolloClient,
            FetchPolicy.NetworkFirst,
            query,
            CourseListMapper()
        )
    }

    override fun searchCoursesPaged(
        sortOption: String?, filters: List<String?>, maxCategories: Int,
        limit: Int, afterCursor: String, authorId: String?
    ): Single<*> {
        // Without an explicit filter, purchased courses are excluded.
        val category: String =
            filters.firstOrNull() ?: CategoryFilter.EXCLUDE_PURCHASED.type
        // Only the first filter is used: ["a", "b"] gives "a", while [] or [null] fall back to the
        // default. With CacheFirst, a repeated request with identical sortOption, limit,
        // afterCursor, category, maxCategories and authorId can be served from the normalized
        // cache without going to the network.
        return rxQuery(
            apolloClient,
            FetchPolicy.CacheFirst,
            CoursesByFilterQuery(
                sortOption,
                limit,
                afterCursor,
                category,
                maxCategories,
                authorId
            ),
            CoursesPaginatedMapper(this)
        )
    }

    /** The landing detail mapper reads the timestamp holder under this name. */
    val additionalInfoCourseMapper: TimestampMapperHolder
        get() = additionalInfoCourseFromApolloMapper

    companion object
}
