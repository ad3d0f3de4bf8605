/*
 * Maps a TopicLikeAndCommentDataQuery response to a Topic through TopicMappers.topicMapper,
 * throwing on GraphQL errors. A missing topic reaches topicMapper as null.
 */
package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.mapper3.TopicMappers.topicMapper
import app.posts.TopicLikeAndCommentDataQuery
import org.dalririx.courses_core.domain.entities.Topic

object TopicMapper: Function1<ApolloResponse<*>, Topic> {
    override fun invoke(response: ApolloResponse<*>): Topic {
        val api = response as ApolloResponse<TopicLikeAndCommentDataQuery.Data>
        if (api.hasErrors()) throw RuntimeException()
        return topicMapper.invoke(api.data?.topic)
    }
}
