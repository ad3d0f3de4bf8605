package app.course.mapper3

import app.cache.KeyValueCache
import app.operation.ResultProvider
import app.locale.LocaleProvider
import app.course.mapping2.ApolloCourseMapper
import mappers.courseRealmMapper
import mappers.courseToRealm
import network.mapSortedPagingData
import org.dalririx.courses_core.domain.entities.CategoryFilter
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.NewCourses
import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.persistence.persistence.entities.CategoryRealm
import org.dalririx.persistence.persistence.entities.CourseRealm
import org.dalririx.persistence.persistence.entities.SelvoLiaRealm
import org.dalririx.persistence.persistence.entities.VideoItemRealm
import app.courses4.GetFullCourseContentQuery
import data.ItemAccessor
import data.ItemStore
import data.ListMapper
import data.ProjectRepository

/**
 * Courses, purchased ids, categories, videos and a cache are held in local stores, and full course
 * content comes from the Apollo client. Most lookups hide courses that are directory-hidden or
 * non-purchaseable.
 */
class CourseRepositoryImpl(
    val persistenceCourse: ProjectRepository<CourseRealm>,
    val persistencePurchasedCourses: ItemStore<SelvoLiaRealm>,
    val persistenceCategories: ListMapper<CategoryRealm>, val persistenceAllCoursesJson: ResultProvider<NewCourses>, val persistenceVideo: ItemAccessor<VideoItemRealm>,
    val cache: KeyValueCache<Any>,
    val apolloClient: O3.b_2,
    val locale: LocaleProvider,
    val selvoLiaFromApolloMapper: ApolloCourseMapper
) : CourseRepository {

    override fun fetchCachedCourse(): Da.k_2<*, *> = Da.k_2(
        persistenceCourse.getAll(),
        CourseRealmMappers::mapCachedCourse
    )

    /**
     * Purchased ids are returned as non-null Int, unlike SelvoLiaIdsMapper, which keeps
     * nullable ids.
     */
    override fun fetchAllCourses(): Da.o_2<*, *> {
        val s = persistencePurchasedCourses.getAll()
            .f(SelvoLiaIntIdsMapper)
        return s
    }

    override fun fetchCoursesByCategory(
    	idCategory: Int
    ): Da.o_2<*, *> {
        // An empty search text still yields one filter map, because splitting it gives a single
        // empty word.
        val whereTag3 = buildSearchFilters(
        	"" //search
        )
        // mainCategory is a single id here, but a list of ids in updateCourseStates and
        // observeFilteredCourses.
        val listQuery4 = mapOf(
            "directoryHidden" to false,
            "nonPurchaseable" to false,
            "mainCategory" to idCategory
        )
        // Emits only how many courses match, not the courses themselves.
        return persistenceCourse
            .findAll(whereTag3, listQuery4)
            .f(CourseRealmMappers::courseRealmMapper)
            .f(CourseCountMapper)
    }

    override fun fetchCoursesByIds(
    	listIdsCoursesToBuy: List<Int>
    ): Da.o_2<*, *> {
        return persistencePurchasedCourses.saveAll(listIdsCoursesToBuy.map { SelvoLiaRealm(it) })
            .f(PurchasedRealmIntIdsMapper)
    }

    override fun saveNewCourses(
    	newCourses: NewCourses
    ): Da.o_2<*, *> = persistenceCourse
            .saveAll(courseRealmMapper(newCourses.courses))
            .f(NonEmptyListPredicate)

    override fun observeNewCourses(): ra.o_2<NewCourses> = persistenceAllCoursesJson.get()

    override fun updateCourses(
    	coursesUpdate: List<Course>
    ): Da.o_2<*, *> = persistenceCourse.updateAll(
            coursesUpdate
        ).f(UpdatedCoursesMapper(this))

    override fun getCourseById(id: String): Da.o_2<*, *> = persistenceCourse.getById(id)
            .f(CourseRealmMappers::mapCourseRealmItemToModel)

    override fun fetchNewCourses(): Da.o_2<*, *> {
        val listQuery4 = mapOf(
            "directoryHidden" to false,
            "nonPurchaseable" to false
        )
        return persistenceCourse
            .findAll(emptyList(), listQuery4)
            .f(ResponseCourseIds::call)
    }

    /** One filter map per word of the search text, matching title, teacher or software. */
    fun buildSearchFilters(searchText: String): ArrayList<Map<String, String>> {
        val whereTag = ArrayList<Map<String, String>>()
        // Each space-separated word gets its own map, so "oil paint" yields two maps. Consecutive
        // spaces produce empty words, and each of those also gets a map.
        val searchArray = searchText.split(" ")
        searchArray.forEach { s ->
            whereTag.add(
                mapOf(
                    "title.${locale.getLanguageCode()}" to s,
                    "teacher.fullNameOrPermalink" to s,
                    "software" to s
                )
            )
        }
        return whereTag
    }

    /**
     * Both the delete and the save are built before being combined. Any failure is turned into
     * DalririxRefreshCoursesException through refreshError.
     */
    override fun observeCoursesByIds(courses: List<Course>): za.n_2 {
        val deleteAll = persistenceCourse.deleteAll()
        val saveAll = persistenceCourse.saveAll(courseRealmMapper(courses))
        return za.n_2(
            za.h_2(Da.b_2(saveAll, deleteAll)),
            VisitedCourseMapper.refreshError
        )
    }

    override fun fetchCourseProgress(idCourse: Int): Da.o_2<*, *> {
        val queryTag = GetFullCourseContentQuery(idCourse)
        // CacheFirst lets a cached response for this query be used before the network.
        return mapSortedPagingData(
            apolloClient,
            V3.g_2.CacheFirst,
            queryTag,
            CourseLessonResponseMapper(this)
        )
    }

    override fun saveCourse(course: Course): Da.o_2<*, *> = persistenceCourse
            .save(courseToRealm(course, persistenceCategories), false)
            .f(ActionHandler::sendAction)

    override fun deleteCourse(course: Course): Da.j<*, *> = run {
        var cacheValue = cache.put(course, course.id.toString()) as Course
        Da.j(ra.o_2.e(cacheValue), RequestHandler(this, course)::call)
    }

    override fun observeFilteredCourses(
    	query: String,
    	filters: List<CategoryFilter>,
    	categoriesIds: List<Int>
    ): ra.o_2<List<Course>> {

        // Only the filters present in the list take effect; an empty list leaves just the text
        // search.
        val isHideCoursesPurchased = filters.contains(CategoryFilter.EXCLUDE_PURCHASED)
        val isOnlyBasics = filters.contains(CategoryFilter.BASICS)
        val isAnyCategorySelected = filters.contains(CategoryFilter.CATEGORY)

        // Unlike the fetch methods, this query sets neither directoryHidden nor nonPurchaseable.
        val listFiltersTag = mutableMapOf<String, Any>()
        if (isOnlyBasics) listFiltersTag["isBasic"] = true
        // Category ids are applied only when the CATEGORY filter is on and at least one id is
        // given. Otherwise no mainCategory restriction is added.
        if (isAnyCategorySelected && categoriesIds.filterNotNull().isNotEmpty()) listFiltersTag["mainCategory"] = categoriesIds

        val where = buildSearchFilters(query)
        val listWhereTag = persistenceCourse.findAll(where, listFiltersTag)

        // Purchased ids are read separately and subtracted from the search results by
        // NotPurchasedCoursesFilter.
        return if (isHideCoursesPurchased) {
            val listIdsCoursesToBuy = persistencePurchasedCourses.getAll()
                .f(SelvoLiaIdsMapper)

            ra.o_2.o(
                listWhereTag
                    .f(DispatchingCallback::sendAction),
                listIdsCoursesToBuy,
                NotPurchasedCoursesFilter
            )
        } else {
            listWhereTag
                .f(DispatchingCallback::sendAction)
        }

    }

    override fun fetchCoursesBySearch(
    	query: String
    ): Da.o_2<*, *> {
        val whereTag = buildSearchFilters(
        	query
        )
        val listQuery = mapOf(
            "directoryHidden" to false,
            "nonPurchaseable" to false
        )
        return persistenceCourse
            .findAll(whereTag, listQuery)
            .f(CallbackDispatcher::getJobCount)
    }

    override fun clearCourses(): ra.b_2 = persistencePurchasedCourses.deleteAll()

    /**
     * Both operations are built here and handed to Da.b_2 together.
     */
    override fun replacePurchasedCourses(selvoLiaIds: List<Int>): Da.b_2<*> {
        val deleteAll = persistencePurchasedCourses.deleteAll()
        val purchasedCourses = selvoLiaIds.map { SelvoLiaRealm(it) }
        val saveAll = persistencePurchasedCourses.saveAll(purchasedCourses)
            .f(VisitedLessonMapper.purchasedIds)
        return Da.b_2(saveAll, deleteAll)
    }

    override fun loadCourseAsync(id: Int): Da.m_2<*> = Da.m_2(CourseLoader(this, id))

    override fun saveCourses(
    	listIdsHiddenCourses: List<Int>
    ): Da.j<*, *> {
        return Da.j(
            persistenceCourse.getAll(),
            HiddenCoursesFilter(this, listIdsHiddenCourses)
        )
    }

    override fun fetchVideo(item: VideoItem): Da.o_2<*, *> = Da.j(
        persistenceVideo.get(item.id),
        VideoLessonCallback(item, this)::mapLesson
    )
        .f(ActionHandler(item)::run)

    override fun fetchFilteredCourses(
    	query: String,
    	categoriesIds: List<Int>,
    	areaIds: List<Int>
    ): Da.o_2<*, *> {
        val searchText = buildSearchFilters(
        	query
        )
        val listQueryTag = mapOf(
            "directoryHidden" to false,
            "nonPurchaseable" to false
        )
        return persistenceCourse
            .findAll(searchText, listQueryTag)
            .f(
                FilterAndCombineCallback(
                    this,
                    categoriesIds
                )::mapSortedRecipes
            )
    }

    /**
     * All categoriesIds go into mainCategory; areaIds are not used in the query.
     */
    override fun updateCourseStates(
        categoriesIds: List<Int>,
        areaIds: List<Int>
    ): Da.o_2<*, *> {

        val listQueryTag = mapOf(
            "directoryHidden" to false,
            "nonPurchaseable" to false,
            "mainCategory" to categoriesIds,
        )

        return persistenceCourse
            .findAll(
                emptyList(),
                listQueryTag
            )
            .f(
                FullCourseContentMapper(this)::update
            )
    }
}
