package app.graphql4

import P3.f_2
import app.course.models.RemovePostResponse
import app.posts.RemovePostMutation
import app.mapper3.removePostMapper

object TagListResponseMapper : Function1<f_2<*>, RemovePostResponse> {
    override fun invoke(response: f_2<*>): RemovePostResponse {
        val api = response as f_2<RemovePostMutation.Data>
        // No errors list is checked here, unlike the create and vote mappers; only a non-null
        // destroyed post id counts as success.
        if (!api.a() && api.c?.destroyPost?.post?.id != null) {
            return removePostMapper.invoke(api.c?.destroyPost)
        } else {
            throw RuntimeException()
        }
    }
}
