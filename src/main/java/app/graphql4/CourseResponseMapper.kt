package app.graphql4

import P3.f_2
import app.course.models.CommentsPaginatedResponse
import app.mapper3.commentMapper
import app.posts.CommentsQuery

object CourseResponseMapper : Function1<f_2<*>, CommentsPaginatedResponse> {
    override fun invoke(response: f_2<*>): CommentsPaginatedResponse {
        // Unchecked cast: at runtime only f_2 is verified, never the CommentsQuery.Data type
        // argument.
        val api = response as f_2<CommentsQuery.Data>
        // Only a true a() throws; null data or comments reach commentMapper as null.
        if (api.a()) throw RuntimeException()
        return commentMapper.invoke(api.c?.comments)
    }
}
