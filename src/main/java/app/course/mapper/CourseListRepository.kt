package app.course.mapper

import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseDescription
import org.dalririx.courses_core.domain.entities.CourseUnitsComplete
import org.dalririx.courses_core.domain.entities.NewCourses
import org.dalririx.courses_core.domain.entities.UserTaskResponse

/**
 * Remote course reads: GraphQL queries and REST calls, implemented by ApolloCourseRepository.
 * The typed members at the end are the names CoursesRepositoryImpl reads them under.
 */
interface CourseListRepository {

    fun fetchCourse(courseId: Int): Single<*>

    fun getPurchasedCourses(): Single<*>

    fun getCourseCategories(userId: Int): Single<*>

    fun getCourseLessons(userId: Int): Single<*>

    fun getCourseVideos(userId: Int): Single<*>

    fun saveCourses(ids: ArrayList<Int?>): Single<*>

    fun searchCourses(countryCode: String?, courseIds: List<Int?>?): Single<*>

    fun getCourseById(id: String): Single<Course>

    fun getNewCourses(): Single<NewCourses>

    fun getCourseProgress(userId: Int): Single<*>

    fun getCourseReviews(courseId: Int): Single<*>

    fun getCourseAuthor(authorId: Int): Single<*>

    fun getCourseArea(courseId: Int): Single<*>

    fun getCourseLocale(courseId: Int, query: String): Single<*>

    fun getCourseSubtitles(courseId: Int): Single<*>

    fun getCourseDuration(authorId: Int): Single<*>

    fun getCourseBySlug(userId: String): Single<*>

    fun getCourseLevel(userId: Int): Single<*>

    fun searchCourseFilters(
        query: String,
        categoriesIds: List<Int?>,
        areaIds: List<Int?>,
        softwareIds: List<Int?>,
        isExclude: Boolean,
        isIncludeFreeCourses: Boolean,
        showAreas: Boolean,
        pageNumber: Int
    ): Single<*>

    fun getCourseFilters(): Single<List<Int>>

    fun observeVisitedCourse(authorId: Int): Single<*>

    fun observeCoursesByIds(courseIds: ArrayList<Int?>?): Single<*>

    fun searchCoursesPaged(
        sortOption: String?, filters: List<String?>, maxCategories: Int,
        limit: Int, afterCursor: String, authorId: String?
    ): Single<*>

    /** The course detail, read as fetchCourse reads it. */
    fun getCourse(courseId: Int): Single<Course> = fetchCourse(courseId).map { it as Course }

    /** The user's task, from getCourseProgress's GetUserTaskQuery. */
    fun getUserTask(userId: Int): Single<UserTaskResponse> = getCourseProgress(userId).map { it as UserTaskResponse }

    /** The course description, from getCourseReviews's CourseDescriptionQuery. */
    fun getCourseDescription(courseId: Int): Single<CourseDescription> =
        getCourseReviews(courseId).map { it as CourseDescription }

    /** The user's unit completions, from getCourseBySlug's getCourseUnitCompletions call. */
    @Suppress("UNCHECKED_CAST")
    fun getCoursesUnitsComplete(userId: String): Single<List<CourseUnitsComplete>> =
        getCourseBySlug(userId).map { it as List<CourseUnitsComplete> }

    /** The ids of the purchased courses. */
    fun fetchCourses(): Single<*> = getPurchasedCourses()
}
