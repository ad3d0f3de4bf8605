package app.remote2

import app.content3.ContentTranslation
import app.course.models.TopicsPaginatedResponse
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Topic

/**
 * Every call is keyed by topicId. Follow and unfollow return c_2 with no value.
 */
interface TopicApi {
    fun checkFollowerStatusTopic(topicId: Int): Single<Boolean>
    fun getTopicFollowStatistic(topicId: Int): Single<ContentTranslation>
    fun getRelatedTopics(topicId: Int): Single<Topic>
    fun getVisibilitySelection(topicId: Int): Single<Topic>
    /**
     * getTopics also takes a page number and a query.
     */
    fun getTopics(topicId: Int, page: Int, query: String): Single<TopicsPaginatedResponse>
    fun followTopicFeed(topicId: Int): Single<*>
    fun unFollowTopicFeed(topicId: Int): Single<*>
}
