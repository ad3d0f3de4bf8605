/*
 * Holds one page of comments, its page info, and whether the user is authenticated.
 */
package comments.model

import app.content3.PageInfo

data class CommentsPaginatedResponse(

    val comments: List<Comment>,

    val pageInfo: PageInfo,

    val isCurrentUserAuthenticated: Boolean = false
)
