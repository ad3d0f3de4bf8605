package app.remote2

import app.content3.ContentTranslation
import app.course.models.ImagePostPaginatedResponse
import app.course.models.PostPaginatedResponse
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Content
import org.dalririx.courses_core.domain.entities.Post

/**
 * Writes return c_2, which carries no value. Reads return o_2 with one value.
 */
interface CourseContentApi {
    fun cancelReviewCourse(courseId: Int, reviewId: Int): Single<*>
    fun getCertificateTrial(courseId: Int, unitId: Int, email: String): Single<ImagePostPaginatedResponse>
    fun getCourseCorrection(courseId: Int): Single<List<Content>>
    fun getCourseDetailFromContent(id: Int): Single<Post>
    fun getCourseExercise(id: Int): Single<ContentTranslation>
    fun getCoursePostMedia(courseId: Int, id: Int, quality: String): Single<PostPaginatedResponse>
    /**
     * items is List<*>, so element types are not checked at compile time.
     */
    fun saveCourseVisUrlInCourse(courseId: Int, contentId: Int, url: String, items: List<*>): Single<*>
    fun updateCoursePoints(courseId: Int, unitId: Int, points: Int): Single<*>
    fun updateCurrentCoursePoint(courseId: Int, unitId: Int): Single<*>
}
