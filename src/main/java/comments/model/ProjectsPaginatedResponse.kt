/*
 * Holds one page of projects together with its PageInfo.
 */
package comments.model

import app.content3.PageInfo

data class ProjectsPaginatedResponse(
    val projects: List<Project>,
    val pageInfo: PageInfo
)
