/*
 * Turns a GetPostImageQuery response into an ImagePostPaginatedResponse. It throws on any GraphQL
 * error, then passes the topic's allRelatedImages to imageMapper, or null when data or topic is
 * missing.
 */
package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.course.models.ImagePostPaginatedResponse
import app.posts.GetPostImageQuery
import app.mapper3.imageMapper

object CategoryResponseMapper :
    Function1<ApolloResponse<*>, ImagePostPaginatedResponse> {
    override fun invoke(response: ApolloResponse<*>): ImagePostPaginatedResponse {
        val api = response as ApolloResponse<GetPostImageQuery.GetPostImageData>
        if (api.hasErrors()) throw RuntimeException()
        return imageMapper.invoke(api.data?.topic?.allRelatedImages)
    }
}
