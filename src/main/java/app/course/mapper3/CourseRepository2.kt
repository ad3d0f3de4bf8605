package app.course.mapper3

import org.dalririx.courses_core.domain.entities.NewCourses
import io.reactivex.rxjava3.core.Single

/**
 * Most lookups take a numeric course id; getCourseById takes a string id, and getLesson takes a
 * string lessonId. Only getNewCourses returns a typed ra.o_2; the rest return Da.o_2<*, *>.
 */
interface CourseRepository2 {

    fun getSubscribedCourses(): Single<*>

    fun searchCourseFilters( search: String, categories: List<*>, languages: List<*>, levels: List<*>,
                             freeOf: Boolean, withBonus: Boolean, expertsOf: Boolean, sort: Int ): Single<*>

    fun searchCourses( search:String, filters: List<*> ): Single<*>

    fun searchAllCourses( ): Single<*>

    fun getCourseFromSlug( slug: String ): Single<*>

    fun getVideos(courseId: Int): Single<*>

    fun getCourse(courseId: Int): Single<*>

    fun getLessons(courseId: Int): Single<*>

    fun getLesson(courseId: Int, lessonId: String): Single<*>

    fun getReviews(courseId: Int): Single<*>

    fun getAuthor(courseId: Int): Single<*>

    fun getAreas(courseId: Int): Single<*>

    fun getSubtitles(courseId: Int): Single<*>

    fun getVideoProgress(courseId: Int): Single<*>

    fun getDuration(courseId: Int ): Single<*>

    fun getLevel(courseId: Int ): Single<*>

    fun saveCourse(course: ArrayList<*>): Single<*>

    fun getCourseById(courseId: String): Single<*>

    fun getVisitedCourse(courseId: Int): Single<*>

    fun getLessonStatus(courseId: Int): Single<*>

    fun saveCourses(courses: ArrayList<*>): Single<*>

    fun getNewCourses(): Single<NewCourses>

    /**
     * Paging, ordering and languages are passed straight through as plain values, with orderBy and
     * orderDirection as strings.
     */
    fun searchCoursesPaged(
        search: String,
        languages: List<*>,
        pageParam: Int,
        pageSize: Int,
        orderBy: String,
        orderDirection: String
    ): Single<*>

}
