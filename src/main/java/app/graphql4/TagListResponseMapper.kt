/*
 * Converts a RemovePostMutation response into a RemovePostResponse. It succeeds only with no
 * GraphQL errors and a non-null destroyPost.post.id. Unlike the vote and create mappers, it does
 * not check a mutation errors list.
 */
package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.course.models.RemovePostResponse
import app.posts.RemovePostMutation
import app.mapper3.removePostMapper

object TagListResponseMapper : Function1<ApolloResponse<*>, RemovePostResponse> {
    override fun invoke(response: ApolloResponse<*>): RemovePostResponse {
        val api = response as ApolloResponse<RemovePostMutation.Data>
        if (!api.hasErrors() && api.data?.destroyPost?.post?.id != null) {
            return removePostMapper.invoke(api.data?.destroyPost)
        } else {
            throw RuntimeException()
        }
    }
}
