package app.community2

import P3.f_2
import app.comment.UserProjectsQuery
import comments.model.ProjectsPaginatedResponse
import courses.userProjectsMapper

object UserProjectsMapper : (f_2<UserProjectsQuery.Data>) -> ProjectsPaginatedResponse {
    override fun invoke(response: f_2<UserProjectsQuery.Data>): ProjectsPaginatedResponse {
        return if (response.a()) {
            throw RuntimeException("Projects could not be retrieved from Apollo - UserProjectsQuery")
        } else {
            // Only response.c?.projects reaches userProjectsMapper; null is passed on when
            // response.c or projects is null.
            userProjectsMapper.invoke(response.c?.projects)
        }
    }
}
