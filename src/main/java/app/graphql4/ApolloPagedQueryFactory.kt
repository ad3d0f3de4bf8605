package app.graphql4

import Da.o_2
import O3.b_2
import V3.g_2
import app.course.models.CommentsPaginatedResponse
import app.posts.CommentsQuery
import mapping.mapPagingData

class ApolloPagedQueryFactory(private val apolloClient: b_2) : PagedQueryFactory {

    override fun queryPage(
        courseId: Int,
        firstItems: Int,
        userId: Int,
        afterCursor: String
    ): o_2<CommentsPaginatedResponse> {

        // CommentsQuery takes all four arguments in constructor order, and CourseResponseMapper
        // throws on any response where a() is true.
        return apolloClient.mapPagingData<CommentsQuery>(
            g_2.NetworkFirst,
            CommentsQuery(courseId, firstItems, userId, afterCursor),
            CourseResponseMapper
        )
    }
}
