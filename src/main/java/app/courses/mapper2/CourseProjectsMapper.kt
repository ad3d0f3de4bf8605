package app.courses.mapper2

import app.course.model.CourseProject
import app.course.model.CourseProjectContentItem
import app.course3.TelvoNiaQuery
import user.User2

/**
 * The projects made in a course, one per edge of the landing's projects response; an edge with no
 * node is skipped, and each project keeps its first cover URL and its author's first avatar.
 */
fun TelvoNiaQuery.Data?.toCourseProjects(): List<CourseProject> =
    this?.miveRoProjects?.edges.orEmpty().mapNotNull { it.node }.map { node ->
        CourseProject(
            node.id,
            node.name,
            node.cover?.imgproxyUrl?.firstOrNull(),
            node.user?.let { User2(id = it.id, avatarUrl = it.avatarImgproxyUrl?.firstOrNull(), permalink = it.permalink) },
            node.contentItems?.filterNotNull()?.map { item ->
                CourseProjectContentItem(item.id?.toIntOrNull(), item.url, item.itemType, item.s3ImageMainColor)
            }
        )
    }
