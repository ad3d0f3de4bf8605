package courses

import app.comment.GetProjectCommentsQuery
import app.content3.PageInfo
import app.util.unboxOrZero
import com.apollographql.apollo3.api.ApolloResponse
import comments.model.Comment
import comments.model.CommentsPaginatedResponse

/**
 * One page of a project's comments: each edge with a node becomes a Comment, its author through
 * CourseMappers.teacherMapper; missing cursors become "".
 */
val projectCommentsMapper: (ApolloResponse<GetProjectCommentsQuery.Data>) -> CommentsPaginatedResponse = { response ->
    val projectComments = response.data?.projectComments
    val comments = projectComments?.edges.orEmpty().mapNotNull { it.node }.map { node ->
        Comment(
            id = node.id,
            body = node.body,
            bodyMd = node.bodyMd,
            language = node.language,
            user = CourseMappers.teacherMapper(node.user),
            createdAt = node.createdAt,
            votedByUser = node.votedByUser ?: false,
            votesCount = node.votesCount.unboxOrZero()
        )
    }
    val pageInfo = projectComments?.pageInfo
    CommentsPaginatedResponse(
        comments = comments,
        pageInfo = PageInfo(
            endCursor = pageInfo?.endCursor.orEmpty(),
            startCursor = pageInfo?.startCursor.orEmpty(),
            hasNextPage = pageInfo?.hasNextPage ?: false,
            hasPreviousPage = pageInfo?.hasPreviousPage ?: false
        )
    )
}
