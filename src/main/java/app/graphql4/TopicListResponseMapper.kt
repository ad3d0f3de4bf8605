/*
 * Turns a CreatePostMutation response into a CreatePostResponse for fetchTopicFiltered. It maps
 * only when there are no GraphQL errors, createPost.errors is null or empty and a created post id
 * exists; otherwise it throws.
 */
package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.content3.CreatePostResponse
import app.posts.CreatePostMutation
import app.mapper3.createPostMapper

object TopicListResponseMapper : Function1<ApolloResponse<*>, CreatePostResponse> {
    override fun invoke(response: ApolloResponse<*>): CreatePostResponse {
        val api = response as ApolloResponse<CreatePostMutation.Data>
        if (!api.hasErrors() &&
            api.data?.createPost?.errors.isNullOrEmpty() && api.data?.createPost?.post?.id != null) {
            return createPostMapper.invoke(api.data?.createPost)
        } else {
            throw RuntimeException()
        }
    }
}
