/*
 * Builds a Comment from the Apollo response to the comment-creation mutation, filling empty
 * strings or false where the response lacks values.
 */
package courses

import app.comment.CreateCommentOnProjectMutation
import app.util.unboxOrZero
import comments.model.Comment
import com.apollographql.apollo3.api.ApolloResponse
import user.User2

object ResponseMappers {

    val responseMapper = ResponseMapper

    object ResponseMapper : (ApolloResponse<*>) -> Comment {

        override fun invoke(response: ApolloResponse<*>): Comment {
            // The cast assumes the response came from CreateCommentOnProjectMutation: data of
            // another type throws ClassCastException. Null data gives a Comment whose id, body,
            // language, bodyMd and user name are empty and whose votedByUser is false.
            val data = response.data as CreateCommentOnProjectMutation.Data?
            val comment = data?.saveCommentOnProject?.comment
            return Comment(
                id = comment?.id ?: "",
                body = comment?.body ?: "",
                user = User2(
                    id = comment?.user?.id,
                    fullNameOrPermalink = comment?.user?.fullNameOrPermalink ?: "",
                    avatarImgproxyUrl = comment?.user?.avatarImgproxyUrl?.firstOrNull(),
                    proPlus = comment?.user?.proPlus,
                    isTeacher = comment?.user?.isTeacher,
                ),
                createdAt = comment?.createdAt,
                votedByUser = comment?.votedByUser ?: false,
                votesCount = comment?.votesCount.unboxOrZero(),
                language = comment?.language ?: "",
                bodyMd = comment?.bodyMd ?: ""
            )
        }
    }
}
