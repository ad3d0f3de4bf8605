package app.remote2

import app.content3.ContentTranslation
import app.course.models.ImagePostPaginatedResponse
import app.course.models.PostPaginatedResponse
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Content
import org.dalririx.courses_core.domain.entities.Post
import app.course.models.PostContentItem

/**
 * Writes return c_2, which carries no value. Reads return o_2 with one value.
 */
interface CourseContentApi {
    fun deleteReview(topicId: Int, id: Int): Single<*>
    fun getCertificate(topicId: Int, parentId: Int, afterCursor: String): Single<ImagePostPaginatedResponse>

    /** A page of a topic's image posts: the same request as getCertificate. */
    fun getImagePosts(topicId: Int, pageSize: Int, cursor: String): Single<ImagePostPaginatedResponse> =
        getCertificate(topicId, pageSize, cursor)

    fun getContents(topicId: Int): Single<List<Content>>
    fun getPost(topicId: Int): Single<Post>
    fun getProgress(topicId: Int): Single<ContentTranslation>
    fun getReview(topicId: Int, parentId: Int, afterCursor: String): Single<PostPaginatedResponse>
    /**
     * requestItems are the post's content items to send.
     */
    fun updateTags(topicId: Int, parentId: Int, filter: String, requestItems: List<PostContentItem>): Single<*>

    /** Publishes a post of [type] with [content] under [parentId] in [topicId]: the request of [updateTags]. */
    fun createPost(parentId: Int, topicId: Int, type: String, content: List<PostContentItem>): Single<*> =
        updateTags(topicId, parentId, type, content)
    fun saveProgress(topicId: Int, chapterId: Int, lessonId: Int): Single<*>
    fun deleteContent(topicId: Int, id: Int): Single<*>
}
