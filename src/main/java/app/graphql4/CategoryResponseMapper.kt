package app.graphql4

import P3.f_2
import app.course.models.ImagePostPaginatedResponse
import app.posts.GetPostImageQuery
import app.mapper3.imageMapper

object CategoryResponseMapper :
    Function1<f_2<*>, ImagePostPaginatedResponse> {
    override fun invoke(response: f_2<*>): ImagePostPaginatedResponse {
        val api = response as f_2<GetPostImageQuery.Data>
        if (api.a()) throw RuntimeException()
        // A null anywhere along topic and allRelatedImages reaches imageMapper as null rather than
        // throwing.
        return imageMapper.invoke(api.c?.topic?.allRelatedImages)
    }
}
