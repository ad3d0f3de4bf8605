package app.courses.api

import courses.data.AccessLevel
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseDescription
import org.dalririx.courses_core.domain.entities.CourseProgress
import org.dalririx.courses_core.domain.entities.CourseUnitsComplete
import org.dalririx.courses_core.domain.entities.CoursesPaginatedResponse
import org.dalririx.courses_core.domain.entities.MostRecentViewedVideo
import org.dalririx.courses_core.domain.entities.NewCourses
import org.dalririx.courses_core.domain.entities.UserTaskResponse
import org.dalririx.courses_core.domain.entities.VideoItem
import courses.CoursesQuery
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.CourseUnit
import streams.Source
import streams.Stream
import java.util.UUID

/**
 * Contract for reading and updating course data.
 */
interface CourseRepository {
    val deviceId: UUID
    val sessionId: UUID

    /**
     * Star-projected results leave element types to implementations; callers read items as Any?.
     */
    fun observeCoursesByIds(ids: List<*>): Single<*>

    /** Whether any of [courses] (course ids) is among the purchased ones: [observeCoursesByIds]. */
    fun saveCourseOrder(courses: List<*>): Single<Boolean> = observeCoursesByIds(courses).map { it as Boolean }

    fun getCoursesPaginated(
        keyword: String,
        tags: List<String>,
        page: Int,
        perPage: Int,
        sortBy: String,
        priceFilter: String
    ): Single<CoursesPaginatedResponse>

    fun getCourses(page: Int, query: CoursesQuery): Stream<*>

    /**
     * Same filter lists and option flags as getFilteredCourses plus a keyword; keep their order
     * aligned.
     */
    fun searchFilteredCourses(
        keyword: String,
        firstFilter: List<*>,
        secondFilter: List<*>,
        thirdFilter: List<*>,
        firstOption: Boolean,
        secondOption: Boolean,
        thirdOption: Boolean,
        page: Int
    ): Stream<*>

    fun fetchCourse(courseId: Int, forceRefresh: Boolean): Single<Course>

    fun getCourse(courseId: Int): Single<Course>

    /** The course at the given access level; FULL is the course as the repository holds it. */
    fun getCourse(courseId: Int, accessLevel: AccessLevel): Single<Course> = getCourse(courseId)

    /** The course [courseId], under the name the project menu loads it by. */
    fun loadItem(courseId: Int): Single<Course> = getCourse(courseId)

    fun saveVideoItem(videoItem: VideoItem): Single<VideoItem>

    /** Saves the watched video item's progress; the result tells whether it was stored. */
    fun saveProgress(videoItem: VideoItem): Single<app.content3.Result<VideoItem>> = rx.RxUtils.toResult(saveVideoItem(videoItem))

    fun getMostRecentViewedVideo(courseId: Int): Single<MostRecentViewedVideo>

    /**
     * After the user unlocked [courseIds] (with Plus credits), each course is fetched again from
     * the network, so its stored access is reloaded.
     */
    fun unlockCourses(courseIds: List<Int>): Single<app.content3.Result<List<Course>>> =
        rx.RxUtils.toResult(io.reactivex.rxjava3.core.Observable.fromIterable(courseIds).concatMapSingle { fetchCourse(it, true) }.toList())

    fun getCachedNewCourses(): Single<NewCourses>

    fun getCourseProgress(courseId: Int): Single<CourseProgress>

    /** The course's progress, under the name the course player calls. */
    fun getProgress(courseId: Int): Single<CourseProgress> = getCourseProgress(courseId)

    /** The course's units, read from its content. */
    fun getUnits(courseId: Int, forceRefresh: Boolean): Single<List<CourseUnit>> =
        fetchCourse(courseId, forceRefresh).map { it.courseContent?.units.orEmpty() }

    /**
     * Requires an ArrayList specifically; a plain read-only List will not compile here.
     */
    fun saveCourses(courses: ArrayList<*>): Single<*>

    fun searchByIds(keyword: String, ids: List<*>): Stream<*>

    /**
     * Takes a String id, unlike getCourse, which takes an Int courseId.
     */
    fun getCourseById(id: String): Single<Course>

    fun getNewCourses(): Single<NewCourses>

    /**
     * Completable signals only completion or failure; no value is emitted.
     */
    fun clearCourses(): Completable

    fun getUnitsCount(courseId: Int): Single<Int>

    fun hasNewCourses(newCourses: NewCourses): Single<Boolean>

    fun getUserTask(courseId: Int): Single<UserTaskResponse>

    /** The task of the given topic with the user's submissions: [getUserTask]. */
    fun loadTask(taskId: Int): Single<UserTaskResponse> = getUserTask(taskId)

    fun getCourseDescription(courseId: Int): Single<CourseDescription>

    /** The intro of a child course: its short description, empty when it has none. */
    fun loadChildCourse(courseId: Int): Single<String> =
        getCourseDescription(courseId).map { it.shortDescription.orEmpty() }

    fun getCoursesPage(): Single<CoursesPaginatedResponse>

    fun observeSearch(keyword: String, firstFilter: List<*>, secondFilter: List<*>): Single<*>

    fun search(keyword: String): Stream<*>

    fun updateVisitedCourse(id: Int, title: String): Stream<*>

    /**
     * Returns courses grouped under String keys rather than a flat list.
     */
    fun getCoursesFromCategory(id: Int, limit: Boolean): Single<Map<String, List<Course>>>

    /**
     * courseId is a String here, while most course lookups take Int.
     */
    fun getCompletedUnits(courseId: String): Single<List<CourseUnitsComplete>>

    fun fetchCoursePage(page: Int): Single<*>

    fun saveNewCourses(newCourses: NewCourses): Completable

    fun getCourseList(id: Int): Single<List<Course>>

    fun filterByIds(ids: List<Int>): Single<List<Int>>

    fun getFilteredCourses(
        firstFilter: List<*>,
        secondFilter: List<*>,
        thirdFilter: List<*>,
        firstOption: Boolean,
        secondOption: Boolean,
        thirdOption: Boolean,
        page: Int
    ): Stream<*>

    fun visitedCourseIds(): Single<*>

    /** The first page of all courses, under the name the catalogue search calls: [getCoursesPage]. */
    fun getPaginatedCourses(): Single<CoursesPaginatedResponse> = getCoursesPage()

    /** A text search within filters and categories: the page [observeSearch] answers. */
    fun syncCourses(query: String, filters: List<*>, categoriesIds: List<*>): Single<CoursesPaginatedResponse> =
        observeSearch(query, filters, categoriesIds).map { it as CoursesPaginatedResponse }

    /** One page of the courses in the given categories, areas and software: [getFilteredCourses]. */
    fun queryCourses(
        categoriesIds: List<*>,
        areaIds: List<*>,
        softwareIds: List<*>,
        filterByBasics: Boolean,
        filterBySpecialization: Boolean,
        filterByPlus: Boolean,
        page: Int
    ): Single<CoursesPaginatedResponse> =
        getFilteredCourses(categoriesIds, areaIds, softwareIds, filterByBasics, filterBySpecialization, filterByPlus, page)
            .map { it as CoursesPaginatedResponse }

    /** One page of a text search without filters: [searchFilteredCourses] with empty lists. */
    fun updateCourseTitle(page: Int, query: String): Single<CoursesPaginatedResponse> =
        filterCourses(query, emptyList<Int>(), emptyList<Int>(), emptyList<Int>(), false, false, false, page)

    /** One page of a text search within categories, areas and software: [searchFilteredCourses]. */
    fun filterCourses(
        query: String,
        categoriesIds: List<*>,
        areaIds: List<*>,
        softwareIds: List<*>,
        filterByBasics: Boolean,
        filterBySpecialization: Boolean,
        filterByPlus: Boolean,
        page: Int
    ): Single<CoursesPaginatedResponse> =
        searchFilteredCourses(query, categoriesIds, areaIds, softwareIds, filterByBasics, filterBySpecialization, filterByPlus, page)
            .map { it as CoursesPaginatedResponse }

    /** Saves the given page's course ids: [syncCourses]. */
    fun saveBatch(courseIds: List<*>): Single<*> = syncCourses(courseIds)

    fun syncCourses(ids: List<*>): Source<*>

    /**
     * One page of a category's courses: the order type, the filter types, the category id (0 for
     * none), the page size, the cursor after the last loaded page and the catalog type.
     */
    fun searchCoursesByCategory(
        order: String,
        filters: List<String>,
        categoryId: Int,
        firstItems: Int,
        endCursor: String,
        catalog: String
    ): Single<CoursesPaginatedResponse>

    /** Starts the new courses work, as reading [sessionId] does; the splash screen fires it and goes on. */
    fun fetchNewCourses(): UUID = sessionId

    /** Starts the work that fetches the ids of the courses hidden in the directory and saves them. */
    fun updateDirectoryHiddenCourses(): UUID =
        org.koin.java.KoinJavaComponent.get<app.course.mapper3.WorkerIds>(app.course.mapper3.WorkerIds::class.java).directoryHiddenWorkId
}
