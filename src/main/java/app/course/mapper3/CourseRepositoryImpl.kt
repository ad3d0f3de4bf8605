/*
 * Reads and writes courses in local stores and fetches full course content over GraphQL, returning
 * RxJava Singles and Completables. Most reads build word-by-word text filters with
 * buildSearchFilters. They pair these with a flag map, such as directoryHidden and nonPurchaseable
 * set to false, run findAll on the course store and pass the rows to a mapper object. Methods that
 * replace a store's contents chain deleteAll before saveAll with andThen. Several mappers and
 * callbacks receive this instance and read its fields back through it.
 */
package app.course.mapper3

import app.cache.KeyValueCache
import app.operation.ResultProvider
import app.locale.LocaleProvider
import app.course.mapping2.ApolloCourseMapper
import app.course.mapping2.CourseRealmMappers
import mappers.courseRealmMapper
import mappers.courseToRealm
import mapping.mapSortedPagingData
import org.dalririx.courses_core.domain.entities.CategoryFilter
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.NewCourse
import org.dalririx.courses_core.domain.entities.NewCourses
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import org.dalririx.courses_core.domain.entities.VideoItem
import org.dalririx.persistence.persistence.entities.CategoryRealm
import org.dalririx.persistence.persistence.entities.CourseRealm
import org.dalririx.persistence.persistence.entities.SelvoLiaRealm
import org.dalririx.persistence.persistence.entities.VideoItemRealm
import app.courses4.GetFullCourseContentQuery
import courseloading.CourseLoader
import data.ItemAccessor
import data.ItemStore
import data.ListMapper
import data.ProjectRepository
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class CourseRepositoryImpl(
    val persistenceCourse: ProjectRepository<CourseRealm>,
    val persistencePurchasedCourses: ItemStore<SelvoLiaRealm>,
    val persistenceCategories: ListMapper<CategoryRealm>, val persistenceAllCoursesJson: ResultProvider<NewCourses>, val persistenceVideo: ItemAccessor<VideoItemRealm>,
    val cache: KeyValueCache<Any>,
    val apolloClient: ApolloClient,
    val locale: LocaleProvider,
    val selvoLiaFromApolloMapper: ApolloCourseMapper
) : CourseRepository {

    /** The locale the stored courses are mapped in, under the name the mapping callbacks read it by. */
    val mappingContext: LocaleProvider get() = locale

    /**
     * Loads every stored course row and completes when the Completable from
     * CourseRealmMappers.mapCachedCourse for that list completes.
     */
    override fun fetchCachedCourse(): Completable = persistenceCourse.getAll().flatMapCompletable(
        CourseRealmMappers::mapCachedCourse
    )

    /**
     * Purchased ids are returned as non-null Int, unlike SelvoLiaIdsMapper, which keeps
     * nullable ids.
     */
    override fun fetchAllCourses(): Single<List<Int>> {
        val s = persistencePurchasedCourses.getAll()
            .map(SelvoLiaIntIdsMapper)
        return s
    }

    /**
     * Counts rows with directoryHidden and nonPurchaseable false and mainCategory equal to
     * idCategory, after courseRealmMapper; five matching rows yield 5.
     */
    override fun fetchCoursesByCategory(
    	idCategory: Int
    ): Single<Int> {
        val whereTag3 = buildSearchFilters(
        	"" //search
        )
        val listQuery4 = mapOf(
            "directoryHidden" to false,
            "nonPurchaseable" to false,
            "mainCategory" to idCategory
        )
        return persistenceCourse
            .findAll(whereTag3, listQuery4)
            .map(CourseRealmMappers::courseRealmMapper)
            .map(CourseCountMapper)
    }

    override fun fetchCoursesByIds(
    	listIdsCoursesToBuy: List<Int>
    ): Single<List<Int>> {
        // Writes one purchase row per given id and emits the ids of the rows the save returns,
        // mapped through orZero.
        return persistencePurchasedCourses.saveAll(listIdsCoursesToBuy.map { SelvoLiaRealm(it) })
            .map(PurchasedRealmIntIdsMapper)
    }

    /**
     * Converts the new courses to rows, saves them and emits true only when the save returns at
     * least one row.
     */
    override fun saveNewCourses(
    	newCourses: NewCourses
    ): Single<Boolean> = persistenceCourse
            .saveAll(courseRealmMapper(newCourses.courses))
            .map(NonEmptyListPredicate)

    override fun observeNewCourses(): Single<NewCourses> = persistenceAllCoursesJson.get()

    /**
     * Each course is converted with its categories looked up in persistenceCategories, all are
     * saved, and UpdatedCoursesMapper turns the saved rows back into courses.
     */
    override fun updateCourses(
    	coursesUpdate: List<Course>
    ): Single<List<Course>> = persistenceCourse.updateAll(
            coursesUpdate
        ).map(UpdatedCoursesMapper(this))

    /**
     * The string id goes to the store unchanged; getCourse and getCachedCourse reach here with
     * courseId.toString(), so 42 looks up "42".
     */
    override fun getCourseById(id: String): Single<Course> = persistenceCourse.getById(id)
            .map(CourseRealmMappers::mapCourseRealmItemToModel)

    /** The stored course with this numeric id. */
    fun getCourse(courseId: Int): Single<Course> = getCourseById(courseId.toString())

    /**
     * No text filters, only the two flags; the matching rows go to ResponseCourseIds.call for the
     * paginated response.
     */
    override fun fetchNewCourses(): Single<CoursesPaginatedResponse> {
        val listQuery4 = mapOf(
            "directoryHidden" to false,
            "nonPurchaseable" to false
        )
        return persistenceCourse
            .findAll(emptyList(), listQuery4)
            .map(ResponseCourseIds::call)
    }

    /** One filter map per word of the search text, matching title, teacher or software. */
    fun buildSearchFilters(searchText: String): ArrayList<Map<String, String>> {
        val whereTag = ArrayList<Map<String, String>>()
        // Splitting on a single space gives one map per word, in order; "kotlin basics" gives two
        // maps, the first holding kotlin under title.<language code>, teacher.fullNameOrPermalink
        // and software.
        val searchArray = searchText.split(" ")
        // The language code is read for each word on every call, so a locale change affects the
        // next query built.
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
    override fun observeCoursesByIds(courses: List<NewCourse>): Completable {
        val deleteAll = persistenceCourse.deleteAll()
        val saveAll = persistenceCourse.saveAll(courseRealmMapper(courses))
        // andThen subscribes to the save only after the delete completes; fromSingle then drops
        // the saved rows and keeps only completion or failure.
        return Completable.fromSingle(deleteAll.andThen(saveAll)).onErrorResumeNext(
            VisitedCourseMapper.refreshError
        )
    }

    override fun fetchCourseProgress(idCourse: Int): Single<Course> {
        val queryTag = GetFullCourseContentQuery(idCourse)
        // CacheFirst answers from the normalized Apollo cache when it holds this query and goes to
        // the network otherwise; CourseLessonResponseMapper then throws on GraphQL errors.
        return mapSortedPagingData(
            apolloClient,
            FetchPolicy.CacheFirst,
            queryTag,
            CourseLessonResponseMapper(this)
        )
    }

    /**
     * Saves with update false through the private save extension, casting the result of convert to
     * CourseRealm; ActionHandler.sendAction then maps the stored row.
     */
    override fun saveCourse(course: Course): Single<Course> = persistenceCourse
            .save(courseToRealm(course, persistenceCategories), false)
            .map(ActionHandler::sendAction)

    override fun deleteCourse(course: Course): Single<Any> = run {
        // The cache write and the cast run when deleteCourse is called, before any subscriber,
        // keyed by the id as a string; the cached value then flows into RequestHandler.call.
        var cacheValue = cache.put(course, course.id.toString()) as Course
        Single.just(cacheValue).flatMap(RequestHandler(this, course)::call)
    }

    override fun observeFilteredCourses(
    	query: String,
    	filters: List<CategoryFilter>,
    	categoriesIds: List<Int>
    ): Single<List<Course>> {

        // Each chosen CategoryFilter switches one part on: BASICS adds isBasic, CATEGORY adds
        // mainCategory, and EXCLUDE_PURCHASED filters by purchased ids.
        val isHideCoursesPurchased = filters.contains(CategoryFilter.EXCLUDE_PURCHASED)
        val isOnlyBasics = filters.contains(CategoryFilter.BASICS)
        val isAnyCategorySelected = filters.contains(CategoryFilter.CATEGORY)

        val listFiltersTag = mutableMapOf<String, Any>()
        if (isOnlyBasics) listFiltersTag["isBasic"] = true
        // mainCategory is bound to the whole id list, and only when CATEGORY is chosen and the
        // list is non-empty; unlike the other findAll calls here, no directoryHidden or
        // nonPurchaseable flags are added.
        if (isAnyCategorySelected && categoriesIds.filterNotNull().isNotEmpty()) listFiltersTag["mainCategory"] = categoriesIds

        val where = buildSearchFilters(query)
        val listWhereTag = persistenceCourse.findAll(where, listFiltersTag)

        return if (isHideCoursesPurchased) {
            val listIdsCoursesToBuy = persistencePurchasedCourses.getAll()
                .map(SelvoLiaIdsMapper)

            // zip waits for both the course list and the nullable purchased ids, then
            // NotPurchasedCoursesFilter removes courses whose id is among them; an error from
            // either source fails the result.
            Single.zip(
                listWhereTag
                    .map(DispatchingCallback::sendAction),
                listIdsCoursesToBuy,
                NotPurchasedCoursesFilter
            )
        } else {
            listWhereTag
                .map(DispatchingCallback::sendAction)
        }

    }

    override fun fetchCoursesBySearch(
    	query: String
    ): Single<List<Course>> {
        val whereTag = buildSearchFilters(
        	query
        )
        val listQuery = mapOf(
            "directoryHidden" to false,
            "nonPurchaseable" to false
        )
        // Same flags as fetchNewCourses; rows are turned into courses by
        // CallbackDispatcher.getJobCount.
        return persistenceCourse
            .findAll(whereTag, listQuery)
            .map(CallbackDispatcher::getJobCount)
    }

    /**
     * Empties the purchased-id store; the course store is not touched.
     */
    override fun clearCourses(): Completable = persistencePurchasedCourses.deleteAll()

    /**
     * Both operations are built here and joined by Completable.andThen.
     */
    override fun replacePurchasedCourses(selvoLiaIds: List<Int>): Single<List<Int>> {
        val deleteAll = persistencePurchasedCourses.deleteAll()
        val purchasedCourses = selvoLiaIds.map { SelvoLiaRealm(it) }
        val saveAll = persistencePurchasedCourses.saveAll(purchasedCourses)
            .map(VisitedLessonMapper.purchasedIds)
        // The save Single is built before the delete runs, but andThen subscribes to it only after
        // the delete completes; the result holds the ids of the saved rows via
        // VisitedLessonMapper.purchasedIds.
        return deleteAll.andThen(saveAll)
    }

    /**
     * CourseLoader is called on each subscription, not when loadCourseAsync is called, and its
     * return value is emitted.
     */
    override fun loadCourseAsync(id: Int): Single<Course> = Single.fromCallable(CourseLoader(this, id))

    override fun saveCourses(
    	listIdsHiddenCourses: List<Int>
    ): Single<Boolean> {
        // Every stored course row is handed, with the hidden ids, to HiddenCoursesFilter, whose
        // Single becomes the result.
        return persistenceCourse.getAll().flatMap(
            HiddenCoursesFilter(this, listIdsHiddenCourses)
        )
    }

    /**
     * Reads the stored video row by item.id, lets VideoLessonCallback.mapLesson chain a further
     * Single from it, then ActionHandler(item).run builds the MediaVideoResponse.
     */
    override fun fetchVideo(item: VideoItem): Single<MediaVideoResponse> = persistenceVideo.get(item.id).flatMap(
        VideoLessonCallback(item, this)::mapLesson
    )
        .map(ActionHandler(item)::run)

    override fun fetchFilteredCourses(
    	query: String,
    	categoriesIds: List<Int>,
    	areaIds: List<Int>
    ): Single<List<Course>> {
        val searchText = buildSearchFilters(
        	query
        )
        val listQueryTag = mapOf(
            "directoryHidden" to false,
            "nonPurchaseable" to false
        )
        // Text and flag filters narrow the rows here; FilterAndCombineCallback.mapSortedRecipes
        // receives categoriesIds and produces the course list.
        return persistenceCourse
            .findAll(searchText, listQueryTag)
            .map(
                FilterAndCombineCallback(
                    this,
                    categoriesIds
                )::mapSortedRecipes
            )
    }

    override fun updateCourseStates(
        categoriesIds: List<Int>,
        areaIds: List<Int>
    ): Single<List<Course>> {

        val listQueryTag = mapOf(
            "directoryHidden" to false,
            "nonPurchaseable" to false,
            "mainCategory" to categoriesIds,
        )

        // No text filter; mainCategory is bound to the whole categoriesIds list, and
        // FullCourseContentMapper.update produces the result.
        return persistenceCourse
            .findAll(
                emptyList(),
                listQueryTag
            )
            .map(
                FullCourseContentMapper(this)::update
            )
    }

    /** The stored course [courseId], under the name the cache lookups use. */
    override fun getCachedCourse(courseId: Int): Single<Course> = getCourse(courseId)

    /** Removes [courses] from the store and keeps every other stored course. */
    override fun deleteCourses(courses: List<Course>): Completable {
        val ids = courses.map { it.id }
        // Reads everything, clears the store, then re-saves rows whose id is not listed; stored 1,
        // 2, 3 with courses [2] leave 1 and 3, and ignoreElement keeps only completion.
        return persistenceCourse.getAll().flatMapCompletable { stored ->
            persistenceCourse.deleteAll().andThen(persistenceCourse.saveAll(stored.filter { it.id !in ids })).ignoreElement()
        }
    }

    /** The course store, under the name the course-saving callback writes through. */
    val localDataSource: ProjectRepository<CourseRealm> get() = persistenceCourse

    /** Saves [course], replacing the stored row when [update] is set; emits the stored row. */
    private fun ProjectRepository<CourseRealm>.save(course: CourseRealm, update: Boolean): Single<CourseRealm> =
        convert(course, update).map { it as CourseRealm }

    /** Stores [courses] as Realm rows, their categories read from the category store. */
    private fun ProjectRepository<CourseRealm>.updateAll(courses: List<Course>): Single<List<CourseRealm>> =
        saveAll(courses.map { courseToRealm(it, persistenceCategories) })

    /** The value the provider holds. */
    private fun <T : Any> ResultProvider<T>.get(): Single<T> = provideResult()
}
