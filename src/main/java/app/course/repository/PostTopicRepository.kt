package app.course.repository

import app.links.GetPostLinkInfoQuery
import app.links.GetTopicLinkInfoQuery
import app.post.mapper.PostMapper
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import io.reactivex.rxjava3.core.Single
import mapping.mapSortedPagingData
import org.dalririx.courses_core.domain.entities.Post
import org.dalririx.courses_core.domain.entities.Topic

/**
 * Reads the forum topic and post that a link names from the backend (the getTopicLinkInfo and
 * getPostLinkInfo queries).
 */
class PostTopicRepository(private val apolloClient: ApolloClient) : PostTopicSource {

    override fun loadPost(postId: Int): Single<Post> =
        apolloClient.mapSortedPagingData(FetchPolicy.NetworkOnly, GetPostLinkInfoQuery(postId)) { response ->
            PostMapper(response.data?.post)
        }

    /** The topic's id, whether it is a practice and whether it is locked: what its link info holds. */
    override fun loadTopic(topicId: Int): Single<Topic> =
        apolloClient.mapSortedPagingData(FetchPolicy.NetworkOnly, GetTopicLinkInfoQuery(topicId)) { response ->
            val info = response.data?.topic?.topicLinkInfo
            Topic(id = info?.id ?: topicId.toString(), isPractice = info?.isPractice, isLocked = info?.locked)
        }
}
