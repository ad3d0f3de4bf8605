package app.community2

import P3.f_2
import app.comment.CreateCommentOnProjectMutation
import comments.model.Comment
import courses.responseMapper

object CreateCommentMapper : (f_2<CreateCommentOnProjectMutation.Data>) -> Comment {
    override fun invoke(response: f_2<CreateCommentOnProjectMutation.Data>): Comment {
        // When response.a() is true this throws instead of mapping, so callers see a
        // RuntimeException.
        return if (response.a()) {
            throw RuntimeException("Comment could not be created.")
        } else {
            responseMapper.invoke(response)
        }
    }
}
