package app.graphql4

import P3.f_2
import app.content3.CreatePostResponse
import app.posts.CreatePostMutation
import app.mapper3.createPostMapper

object TopicListResponseMapper : Function1<f_2<*>, CreatePostResponse> {
    override fun invoke(response: f_2<*>): CreatePostResponse {
        val api = response as f_2<CreatePostMutation.Data>
        // Succeeds only when a() is false, errors is null or empty, and a post id came back; an
        // empty errors list counts as success.
        if (!api.a() &&
            api.c?.createPost?.errors.isNullOrEmpty() && api.c?.createPost?.post?.id != null) {
            return createPostMapper.invoke(api.c?.createPost)
        } else {
            throw RuntimeException()
        }
    }
}
