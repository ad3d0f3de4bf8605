/*
 * One page of posts together with the paging details for it.
 */
package app.course.models

import app.content3.PageInfo
import org.dalririx.courses_core.domain.entities.Post

data class PostPaginatedResponse(
    val posts: List<Post>,
    val pageInfo: PageInfo,
)
