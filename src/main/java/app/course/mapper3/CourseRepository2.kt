package app.course.mapper3

import org.dalririx.courses_core.domain.entities.NewCourses
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Course
import org.dalririx.courses_core.domain.entities.CourseDescription
import org.dalririx.courses_core.domain.entities.CourseUnitsComplete
import org.dalririx.courses_core.domain.entities.UserTaskResponse

/**
 * Most lookups take a numeric course id; getCourseById takes a string id, and getCourseLocale takes a
 * string lessonId. Only getNewCourses, getCourseById and getCourseFilters return a typed Single; the
 * rest return Single<*>.
 */
interface CourseRepository2 {

    fun getPurchasedCourses(): Single<*>

    fun searchCourseFilters( search: String, categories: List<Int?>, languages: List<Int?>, levels: List<Int?>,
                             freeOf: Boolean, withBonus: Boolean, expertsOf: Boolean, sort: Int ): Single<*>

    fun searchCourses( search:String?, filters: List<Int?>? ): Single<*>

    fun getCourseFilters( ): Single<List<Int>>

    fun getCourseBySlug( slug: String ): Single<*>

    fun getCourseVideos(courseId: Int): Single<*>

    fun fetchCourse(courseId: Int): Single<*>

    fun getCourseLessons(courseId: Int): Single<*>

    fun getCourseLocale(courseId: Int, lessonId: String): Single<*>

    fun getCourseReviews(courseId: Int): Single<*>

    fun getCourseAuthor(courseId: Int): Single<*>

    fun getCourseArea(courseId: Int): Single<*>

    fun getCourseSubtitles(courseId: Int): Single<*>

    fun getCourseProgress(courseId: Int): Single<*>

    fun getCourseDuration(courseId: Int ): Single<*>

    fun getCourseLevel(courseId: Int ): Single<*>

    fun observeCoursesByIds(course: ArrayList<Int?>?): Single<*>

    fun getCourseById(courseId: String): Single<Course>

    fun observeVisitedCourse(courseId: Int): Single<*>

    fun getCourseCategories(courseId: Int): Single<*>

    fun saveCourses(courses: ArrayList<Int?>): Single<*>

    fun getNewCourses(): Single<NewCourses>

    /**
     * Paging, ordering and languages are passed straight through as plain values, with orderBy and
     * orderDirection as strings.
     */
    fun searchCoursesPaged(
        search: String?,
        languages: List<String?>,
        pageParam: Int,
        pageSize: Int,
        orderBy: String,
        orderDirection: String?
    ): Single<*>

    // The typed reads below are the names CoursesRepositoryImpl reads the ones above under.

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
