package app.graphql4

import Da.o_2
import app.course.models.CommentsPaginatedResponse

interface PagedQueryFactory {

    /**
     * afterCursor is non-null here, so every page request must pass some cursor string.
     */
    fun queryPage(courseId: Int, firstItems: Int, userId: Int, afterCursor: String): o_2<CommentsPaginatedResponse>
}
