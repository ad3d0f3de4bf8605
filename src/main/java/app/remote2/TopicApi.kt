package app.remote2

import app.content3.ContentTranslation
import app.course.models.TopicsPaginatedResponse
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Topic

/**
 * Every call is keyed by topicId. Follow and unfollow return c_2 with no value.
 */
interface TopicApi {
    fun isFollowed(topicId: Int): Single<Boolean>
    fun getTopicStats(topicId: Int): Single<ContentTranslation>
    fun getTopic(topicId: Int): Single<Topic>
    fun getTopicDetail(topicId: Int): Single<Topic>
    /**
     * getTopicSection also takes a page size and the cursor after which the page starts.
     */
    fun getTopicSection(topicId: Int, itemsPerPage: Int, afterCursor: String): Single<TopicsPaginatedResponse>
    fun followTopic(topicId: Int): Single<*>
    fun unfollowTopic(topicId: Int): Single<*>
}
