package app.community2

import com.apollographql.apollo3.api.ApolloResponse
import app.comment.CreateCommentOnProjectMutation
import comments.model.Comment
import courses.ResponseMappers.responseMapper

object CreateCommentMapper : (ApolloResponse<CreateCommentOnProjectMutation.Data>) -> Comment {
    override fun invoke(response: ApolloResponse<CreateCommentOnProjectMutation.Data>): Comment {
        // When response.hasErrors() is true this throws instead of mapping, so callers see a
        // RuntimeException.
        return if (response.hasErrors()) {
            throw RuntimeException("Comment could not be created.")
        } else {
            responseMapper.invoke(response)
        }
    }
}
