package app.remote2

import app.content3.ContentTranslation
import app.course.models.ImagePostPaginatedResponse
import app.course.models.PostPaginatedResponse
import Da.c_2
import org.dalririx.courses_core.domain.entities.Content
import org.dalririx.courses_core.domain.entities.Post
import ra.o_2

/**
 * Writes return c_2, which carries no value. Reads return o_2 with one value.
 */
interface CourseContentApi {
    fun cancelReviewCourse(courseId: Int, reviewId: Int): c_2
    fun getCertificateTrial(courseId: Int, unitId: Int, email: String): o_2<ImagePostPaginatedResponse>
    fun getCourseCorrection(courseId: Int): o_2<List<Content>>
    fun getCourseDetailFromContent(id: Int): o_2<Post>
    fun getCourseExercise(id: Int): o_2<ContentTranslation>
    fun getCoursePostMedia(courseId: Int, id: Int, quality: String): o_2<PostPaginatedResponse>
    /**
     * items is List<*>, so element types are not checked at compile time.
     */
    fun saveCourseVisUrlInCourse(courseId: Int, contentId: Int, url: String, items: List<*>): c_2
    fun updateCoursePoints(courseId: Int, unitId: Int, points: Int): c_2
    fun updateCurrentCoursePoint(courseId: Int, unitId: Int): c_2
}
