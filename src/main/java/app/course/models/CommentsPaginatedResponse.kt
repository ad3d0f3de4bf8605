/*
 * Pairs one page of comments with its PageInfo; both are required.
 */
package app.course.models

import app.content3.PageInfo

data class CommentsPaginatedResponse(
    val commentsList: List<Comment>,
    val pageInfo: PageInfo
)
