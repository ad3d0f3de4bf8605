package app.graphql4

import P3.f_2
import app.course.models.PostPaginatedResponse
import app.posts.PostsQuery
import app.mapper3.postPaginatedMapper

object ProfileResponseMapper : Function1<f_2<*>, PostPaginatedResponse> {
    override fun invoke(response: f_2<*>): PostPaginatedResponse {
        val apiResponse = response as f_2<PostsQuery.Data>
        // Only a true a() throws; a missing posts field reaches postPaginatedMapper as null.
        if (apiResponse.a()) throw RuntimeException()
        return postPaginatedMapper.invoke(apiResponse.c?.posts)
    }
}
