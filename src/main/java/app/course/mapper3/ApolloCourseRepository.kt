package app.course.mapper3

import apollorx.rxQuery
import app.course.mapping2.ApolloCourseMapper
import app.course.mapping2.CourseMapperHolder
import app.course.mapping2.CourseSummaryMappers
import app.course.mapping2.CourseToUnitCompleteResponseMapper
import app.course.mapping2.CoursesByUserIdMapper
import app.course.mapping2.CoursesMapperFactory
import app.course.mapping2.CoursesPaginatedResponseMapper
import app.course.mapping2.TimestampMapperHolder
import app.courses4.CourseDescriptionQuery
import app.courses4.CoursesBasicContentQuery
import app.courses4.CoursesByFilterQuery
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
import org.dalririx.courses_core.domain.entities.NewCourses

/**
 * Reads come from two sources: GraphQL queries run by rxQuery on apolloClient with a cache policy
 * chosen per method, and courseService or service calls whose results are mapped through f.
 */
class ApolloCourseRepository(
    val apolloClient: O3.b_2,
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
) : CourseRepository {

    override fun fetchCourse(courseId: Int): Da.o_2<*> {
        // This is the only read that uses CacheAndNetwork.
        return rxQuery(
            apolloClient,
            V3.g_2.CacheAndNetwork,
            GetResourceQuery(courseId),
            LessonMapper(this)
        )
    }

    override fun getPurchasedCourses(): Da.o_2<*> {
        return rxQuery(
            apolloClient,
            V3.g_2.NetworkFirst,
            SelvoLiaIdsQuery("purchased_only"),
            IdListMapper()
        )
    }

    /**
     * This is the only read that uses NetworkOnly. The user id is passed to both the query and the
     * mapper.
     */
    override fun getCourseCategories(userId: Int): Da.o_2<*> {
        return rxQuery(
            apolloClient,
            V3.g_2.NetworkOnly,
            GetMostRecentViewedVideoItemsQuery(userId),
            MostRecentVideoMapper(userId)
        )
    }

    override fun getCourseLessons(userId: Int): Da.o_2<*> {
        return rxQuery(
            apolloClient,
            V3.g_2.NetworkFirst,
            GetFullCourseContentQuery(userId),
            ResourceFileMapper()
        )
    }

    override fun getCourseVideos(userId: Int): Da.o_2<*> {
        return rxQuery(
            apolloClient,
            V3.g_2.NetworkFirst,
            GetCourseProgressQuery(userId),
            CourseProgressMapper(userId)
        )
    }

    /**
     * The ids are joined with commas, so [3, null, 7] becomes "3,null,7" and an empty list becomes
     * "". The other two arguments are always 1 and 20.
     */
    override fun saveCourses(ids: ArrayList<Int?>): Da.o_2<*> {
        return courseService
            .getCoursePrices(ids.joinToString(","), 1, 20)
            .f(CoursePricesMapper())
    }

    override fun searchCourses(countryCode: String?, courseIds: List<Int?>?): Da.o_2<*> {
        val courseIdFilter = P3.N_2.b_2.a(courseIds)
        val query: GetFreshCourseDataQuery = GetFreshCourseDataQuery(courseIdFilter, countryCode)
        return rxQuery(
            apolloClient,
            V3.g_2.NetworkFirst,
            query,
            MapResponseMapper()
        )
    }

    override fun getCourseById(id: String): Da.o_2<*> {
        return courseService.getCourseById(id)
            .f { courseResponse ->
                CourseSummaryMappers.invoke(courseResponse)
            }
    }

    /**
     * The stream from service is returned without any mapping.
     */
    override fun getNewCourses(): ra.o_2<NewCourses> {
        return service.getNewCourses()
    }

    override fun getCourseProgress(userId: Int): Da.o_2<*> {
        return rxQuery(
            apolloClient,
            V3.g_2.NetworkFirst,
            GetUserTaskQuery(userId),
            UserTaskResponseMapper()
        )
    }

    override fun getCourseReviews(courseId: Int): Da.o_2<*> {
        return rxQuery(
            apolloClient,
            V3.g_2.NetworkFirst,
            CourseDescriptionQuery(courseId),
            CourseDescriptionMapper()
        )
    }

    override fun getCourseAuthor(authorId: Int): Da.o_2<*> {
        // authorId becomes the only entry of the id filter. observeCoursesByIds builds the same
        // filter from a list for the same CoursesBasicContentQuery.
        val courseIdFilter = P3.N_2.b_2.a(listOf(authorId))
        val query: CoursesBasicContentQuery = CoursesBasicContentQuery(courseIdFilter)
        return rxQuery(
            apolloClient,
            V3.g_2.NetworkFirst,
            query,
            CourseMapper()
        )
    }

    override fun getCourseArea(courseId: Int): Da.o_2<*> {
        return rxQuery(
            apolloClient,
            V3.g_2.NetworkFirst,
            GetPurchasedCoursesByUserIdQuery(courseId),
            ListMapper()
        )
    }

    override fun getCourseLocale(
        courseId: Int,
        query: String
    ): Da.o_2<*> {
        // Reuses searchCoursesByFilter with empty category, area and software lists and all three
        // flags false. courseId goes in the position searchCourseFilters uses for pageNumber, and
        // the page size is fixed at 20.
        return courseService
            .searchCoursesByFilter(
                query, emptyList<Int?>(), emptyList<Int?>(),
                emptyList<Int?>(),
                false, false, false, courseId, 20
            )
            .f { response -> searchCoursesResponseToPaginatedCourseMapper.invoke(response) }
    }

    override fun getCourseSubtitles(courseId: Int): Da.o_2<*> {
        return rxQuery(
            apolloClient,
            V3.g_2.NetworkFirst,
            GetNoSelvoLiaInfoQuery(courseId),
            CourseResponseMapper()
        )
    }

    override fun getCourseDuration(authorId: Int): Da.o_2<*> {
        return rxQuery(
            apolloClient,
            V3.g_2.NetworkFirst,
            FullLandingCourseQuery(
                authorId,
                3,
                currencyStorage.getCountry()
            ),
            CourseDetailMapper(this)
        )
    }

    override fun getCourseBySlug(userId: String): Da.o_2<*> {
        // The string argument goes to getCourseUnitCompletions unchanged, as the user id. The
        // second argument is always Int.MAX_VALUE.
        return courseService.getCourseUnitCompletions(userId, Int.MAX_VALUE)
            .f { response -> courseToUnitCompleteResponseToDomainMapper.invoke(response) }
    }

    override fun getCourseLevel(userId: Int): Da.o_2<*> {
        return rxQuery(
            apolloClient,
            V3.g_2.NetworkFirst,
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
    ): Da.o_2<*> {
        // The page size stays 20 whatever pageNumber is.
        return courseService
            .searchCoursesByFilter(
                query, categoriesIds, areaIds, softwareIds,
                isExclude, isIncludeFreeCourses, showAreas, pageNumber, 20
            )
            .f { response -> searchCoursesResponseToPaginatedCourseMapper.invoke(response) }
    }

    override fun getCourseFilters(): Da.o_2<*> {
        return rxQuery(
            apolloClient,
            V3.g_2.NetworkFirst,
            DirectoryHiddenCoursesQuery(),
            CourseIdsMapper()
        )
    }

    override fun observeVisitedCourse(authorId: Int): Da.o_2<*> {
        return rxQuery(
            apolloClient,
            V3.g_2.NetworkFirst,
            GetCoursesOfTeacherQuery(authorId),
            ListResponseMapper()
        )
    }

    override fun observeCoursesByIds(courseIds: ArrayList<Int?>?): Da.o_2<*> {
        val courseIdFilter = P3.N_2.b_2.a(courseIds)
        val query: CoursesBasicContentQuery = CoursesBasicContentQuery(courseIdFilter)
        return rxQuery(
            apolloClient,
            V3.g_2.NetworkFirst,
            query,
            CourseListMapper()
        )
    }

    override fun searchCoursesPaged(
        sortOption: String?, filters: List<String?>, maxCategories: Int,
        limit: Int, afterCursor: String, authorId: String?
    ): Da.o_2<*> {
        // Without an explicit filter, purchased courses are excluded.
        val category: String =
            filters.firstOrNull() ?: CategoryFilter.EXCLUDE_PURCHASED.type
        // Only the first entry of filters reaches the query, and later entries are dropped. A null
        // first entry also falls back to the default. This is the only read that uses CacheFirst.
        return rxQuery(
            apolloClient,
            V3.g_2.CacheFirst,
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

    companion object
}
