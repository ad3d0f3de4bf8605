package app.graphql4

import P3.f_2
import app.posts.PostDataQuery
import app.mapper3.postMapper
import org.dalririx.courses_core.domain.entities.Post

object PostResponseMapper : Function1<f_2<*>, Post> {
    override fun invoke(response: f_2<*>): Post {
        // The cast target is PostDataResult, not Data; erasure leaves it unchecked.
        val api = response as f_2<PostDataQuery.PostDataResult>
        if (api.a()) throw RuntimeException()
        return postMapper.invoke(api.c?.post)
    }
}
