/*
 * Converts a PostsQuery page into a PostPaginatedResponse through postPaginatedMapper, throwing
 * first on any GraphQL error. fetchPostPage relies on this mapper, and null posts are passed
 * through.
 */
package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.course.models.PostPaginatedResponse
import app.posts.PostsQuery
import app.mapper3.postPaginatedMapper

object ProfileResponseMapper : Function1<ApolloResponse<*>, PostPaginatedResponse> {
    override fun invoke(response: ApolloResponse<*>): PostPaginatedResponse {
        val apiResponse = response as ApolloResponse<PostsQuery.Data>
        if (apiResponse.hasErrors()) throw RuntimeException()
        return postPaginatedMapper.invoke(apiResponse.data?.posts)
    }
}
