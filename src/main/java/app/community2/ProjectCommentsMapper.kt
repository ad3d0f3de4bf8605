package app.community2

import P3.f_2
import app.comment.GetProjectCommentsQuery
import comments.model.CommentsPaginatedResponse
import courses.projectCommentsMapper

object ProjectCommentsMapper : (f_2<GetProjectCommentsQuery.Data>) -> CommentsPaginatedResponse {
    override fun invoke(response: f_2<GetProjectCommentsQuery.Data>): CommentsPaginatedResponse {
        // A true response.a() aborts with a RuntimeException; otherwise the whole response, not
        // response.c, goes to projectCommentsMapper.
        return if (response.a()) {
            throw RuntimeException("Projects comments could not be retrieved from Apollo - GetProjectCommentsQuery")
        } else {
            projectCommentsMapper.invoke(response)
        }
    }
}
