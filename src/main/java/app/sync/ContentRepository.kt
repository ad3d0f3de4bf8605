/*
 * Implements the course content API on top of a topic query factory and returns RxJava Singles.
 * Read calls forward straight to the factory. Write calls attach a sync callback with doOnSuccess,
 * and that callback publishes ids to the event registry this repository exposes. Nothing is sent
 * until a subscriber arrives, and each subscription repeats both the request and the publish.
 */
package app.sync

import io.reactivex.rxjava3.core.Single
import analytics3.EventStreamRegistry
import app.content3.ContentTranslation
import app.course.models.ImagePostPaginatedResponse
import app.course.models.PostContentItem
import app.course.models.PostPaginatedResponse
import app.graphql4.TopicQueryFactory
import app.mapper3.PostContentMappers
import app.remote2.CourseContentApi
import org.dalririx.courses_core.domain.entities.Content
import org.dalririx.courses_core.domain.entities.Post

@Suppress("UNCHECKED_CAST")
class ContentRepository(private val remoteDataSource: TopicQueryFactory, val syncEventDataSource: EventStreamRegistry) :
        CourseContentApi {
    override fun getContents(topicId: Int): Single<List<Content>> {
        // Generic types are erased at runtime, so this cast is unchecked, and a wrong element type
        // only shows up where the elements are used.
        return remoteDataSource.fetchTopicList(topicId) as Single<List<Content>>
    }

    override fun getPost(topicId: Int): Single<Post> {
        return remoteDataSource.fetchTopicDetail(topicId)
    }

    override fun getProgress(topicId: Int): Single<ContentTranslation> {
        return remoteDataSource.fetchTopicSummary(topicId)
    }

    override fun getReview(topicId: Int, parentId: Int, afterCursor: String): Single<PostPaginatedResponse> {
        return remoteDataSource.fetchPostPage(topicId, parentId, afterCursor)
    }

    /**
     * Only lessonId reaches the request. topicId and chapterId go to the removal callback, which
     * publishes chapterId as the parent id.
     */
    override fun saveProgress(topicId: Int, chapterId: Int, lessonId: Int): Single<*> {
        return remoteDataSource.fetchTopicBanner(lessonId).doOnSuccess(
            CommentDeleteSyncCallback<Any>(topicId, chapterId, this)
        )
    }

    /**
     * Each item is mapped before sending, and on success the save callback publishes topicId and
     * parentId.
     */
    override fun updateTags(topicId: Int, parentId: Int, filter: String, requestItems: List<PostContentItem>): Single<*> {
        return remoteDataSource.fetchTopicFiltered(
                lessonId = parentId,
                filter = filter,
                requestItems = requestItems.map { PostContentMappers.postContentMapper(it) }
            ).doOnSuccess(
            CommentSaveSyncCallback<Any>(topicId, parentId, this)
        )
    }

    /**
     * deleteReview and deleteContent call the same factory method with opposite flags. They differ
     * in whether the like delete callback or the like save callback publishes id and topicId
     * afterwards.
     */
    override fun deleteReview(topicId: Int, id: Int): Single<*> {
        return remoteDataSource.fetchPostList(id, true).doOnSuccess(
            LikeDeleteSyncCallback<Any>(id, topicId, this)
        )
    }

    override fun getCertificate(topicId: Int, parentId: Int, afterCursor: String): Single<ImagePostPaginatedResponse> {
        return remoteDataSource.fetchTopicPage(topicId, parentId, afterCursor)
    }

    override fun deleteContent(topicId: Int, id: Int): Single<*> {
        return remoteDataSource.fetchPostList(id, false).doOnSuccess(
            LikeSaveSyncCallback<Any>(id, topicId, this)
        )
    }

}
