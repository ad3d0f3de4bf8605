/*
 * Implements the topic API over a course query factory and casts every read result to the Single
 * type the interface expects. Follow and unfollow call the same flag query with opposite flags.
 * Each attaches a success side effect that reports the change: ListingSyncHandler for follow and
 * TopicFollowSyncCallback for unfollow.
 */
package app.sync

import io.reactivex.rxjava3.core.Single
import analytics3.EventStreamRegistry
import app.content3.ContentTranslation
import app.content3.Vote
import app.course.models.TopicsPaginatedResponse
import app.graphql4.CourseQueryFactory
import app.remote2.TopicApi
import org.dalririx.courses_core.domain.entities.Topic
import wishlist.sync.ListingSyncHandler

@Suppress("UNCHECKED_CAST")
class TopicRepository(private val remoteDataSource: CourseQueryFactory, val syncEventDataSource: EventStreamRegistry) :
        TopicApi {
    override fun isFollowed(topicId: Int): Single<Boolean> {
        // These casts are unchecked because of type erasure, so a mismatched value fails only
        // where it is later used.
        return remoteDataSource.fetchCourse(topicId) as Single<Boolean>
    }

    override fun getTopicStats(topicId: Int): Single<ContentTranslation> {
        return remoteDataSource.fetchCourseDetail(topicId) as Single<ContentTranslation>
    }

    override fun getTopic(topicId: Int): Single<Topic> {
        return remoteDataSource.fetchCourseSummary(topicId) as Single<Topic>
    }

    override fun getTopicDetail(topicId: Int): Single<Topic> {
        return remoteDataSource.fetchCourseExtras(topicId) as Single<Topic>
    }

    override fun getTopicSection(topicId: Int, itemsPerPage: Int, afterCursor: String): Single<TopicsPaginatedResponse> {
        // The topic id is passed as userId, the page size as firstItems and the cursor as
        // afterToken.
        return remoteDataSource.fetchCoursePage(userId = topicId, firstItems = itemsPerPage, afterToken = afterCursor) as Single<TopicsPaginatedResponse>
    }

    override fun followTopic(topicId: Int): Single<*> {
        return remoteDataSource.fetchCourseFlag(topicId, false).doOnSuccess(
            ListingSyncHandler(topicId, 2, this)
        )
    }

    override fun unfollowTopic(topicId: Int): Single<*> {
        // The cast to Single<Vote> lets the Vote consumer be attached, and the emitted value
        // passes through unchanged.
        return (remoteDataSource.fetchCourseFlag(topicId, true) as Single<Vote>).doOnSuccess(
            TopicFollowSyncCallback<Any>(topicId, this)
        )
    }

}
