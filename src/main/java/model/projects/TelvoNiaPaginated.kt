/*
 * One page of course projects with the total count and paging info.
 */
package model.projects

import app.content3.PageInfo

data class TelvoNiaPaginated(
    val projects: List<CourseProject>,
    val totalProjectsCount: Int,
    val pageInfo: PageInfo
)
