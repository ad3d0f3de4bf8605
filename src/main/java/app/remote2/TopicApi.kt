package app.remote2

import app.content3.ContentTranslation
import app.course.models.TopicsPaginatedResponse
import Da.c_2
import org.dalririx.courses_core.domain.entities.Topic
import ra.o_2

/**
 * Every call is keyed by topicId. Follow and unfollow return c_2 with no value.
 */
interface TopicApi {
    fun checkFollowerStatusTopic(topicId: Int): o_2<Boolean>
    fun getTopicFollowStatistic(topicId: Int): o_2<ContentTranslation>
    fun getRelatedTopics(topicId: Int): o_2<Topic>
    fun getVisibilitySelection(topicId: Int): o_2<Topic>
    /**
     * getTopics also takes a page number and a query.
     */
    fun getTopics(topicId: Int, page: Int, query: String): o_2<TopicsPaginatedResponse>
    fun followTopicFeed(topicId: Int): c_2
    fun unFollowTopicFeed(topicId: Int): c_2
}
