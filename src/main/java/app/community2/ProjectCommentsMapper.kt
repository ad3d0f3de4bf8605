package app.community2

import com.apollographql.apollo3.api.ApolloResponse
import app.comment.GetProjectCommentsQuery
import comments.model.CommentsPaginatedResponse
import courses.projectCommentsMapper

object ProjectCommentsMapper : (ApolloResponse<GetProjectCommentsQuery.Data>) -> CommentsPaginatedResponse {
    override fun invoke(response: ApolloResponse<GetProjectCommentsQuery.Data>): CommentsPaginatedResponse {
        // A true response.hasErrors() aborts with a RuntimeException; otherwise the whole response, not
        // response.data, goes to projectCommentsMapper.
        return if (response.hasErrors()) {
            throw RuntimeException("Projects comments could not be retrieved from Apollo - GetProjectCommentsQuery")
        } else {
            projectCommentsMapper.invoke(response)
        }
    }
}
