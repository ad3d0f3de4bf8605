package app.course.mapper3

import org.dalririx.courses_core.domain.entities.NewCourses

/**
 * Most lookups take a numeric course id; getCourseById takes a string id, and getLesson takes a
 * string lessonId. Only getNewCourses returns a typed ra.o_2; the rest return Da.o_2<*, *>.
 */
interface CourseRepository2 {

    fun getSubscribedCourses(): Da.o_2<*, *>

    fun searchCourseFilters( search: String, categories: List<*>, languages: List<*>, levels: List<*>,
                             freeOf: Boolean, withBonus: Boolean, expertsOf: Boolean, sort: Int ): Da.o_2<*, *>

    fun searchCourses( search:String, filters: List<*> ): Da.o_2<*, *>

    fun searchAllCourses( ): Da.o_2<*, *>

    fun getCourseFromSlug( slug: String ): Da.o_2<*, *>

    fun getVideos(courseId: Int): Da.o_2<*, *>

    fun getCourse(courseId: Int): Da.o_2<*, *>

    fun getLessons(courseId: Int): Da.o_2<*, *>

    fun getLesson(courseId: Int, lessonId: String): Da.o_2<*, *>

    fun getReviews(courseId: Int): Da.o_2<*, *>

    fun getAuthor(courseId: Int): Da.o_2<*, *>

    fun getAreas(courseId: Int): Da.o_2<*, *>

    fun getSubtitles(courseId: Int): Da.o_2<*, *>

    fun getVideoProgress(courseId: Int): Da.o_2<*, *>

    fun getDuration(courseId: Int ): Da.o_2<*, *>

    fun getLevel(courseId: Int ): Da.o_2<*, *>

    fun saveCourse(course: ArrayList<*>): Da.o_2<*, *>

    fun getCourseById(courseId: String): Da.o_2<*, *>

    fun getVisitedCourse(courseId: Int): Da.o_2<*, *>

    fun getLessonStatus(courseId: Int): Da.o_2<*, *>

    fun saveCourses(courses: ArrayList<*>): Da.o_2<*, *>

    fun getNewCourses(): ra.o_2<NewCourses>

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
    ): Da.o_2<*, *>

}
