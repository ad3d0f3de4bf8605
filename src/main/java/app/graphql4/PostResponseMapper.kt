/*
 * Maps a PostDataQuery response to a Post with postMapper after throwing on any GraphQL error.
 * fetchTopicDetail uses it, and a missing post arrives at postMapper as null.
 */
package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.posts.PostDataQuery
import app.mapper3.postMapper
import org.dalririx.courses_core.domain.entities.Post

object PostResponseMapper : Function1<ApolloResponse<*>, Post> {
    override fun invoke(response: ApolloResponse<*>): Post {
        val api = response as ApolloResponse<PostDataQuery.PostDataResult>
        if (api.hasErrors()) throw RuntimeException()
        return postMapper.invoke(api.data?.post)
    }
}
