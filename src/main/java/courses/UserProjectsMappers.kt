package courses

import app.comment.UserProjectsQuery
import app.content3.PageInfo
import comments.model.Project
import comments.model.ProjectsPaginatedResponse
import org.dalririx.courses_core.domain.entities.Course

/**
 * Maps one page of a user's projects from UserProjects: each project with its course, cover and
 * visibility, and the page's cursor. A missing page maps to no projects and no next page.
 */
val userProjectsMapper: (UserProjectsQuery.Projects?) -> ProjectsPaginatedResponse = { page ->
    ProjectsPaginatedResponse(
        projects = page?.edges.orEmpty().mapNotNull { it.node?.project }.map { project ->
            Project(
                id = project.id,
                name = project.name,
                url = project.url,
                public = project.public,
                sharedVisibility = project.sharedVisibility,
                featured = project.featured,
                coverUrl = project.cover?.imgproxyUrl?.firstOrNull().orEmpty(),
                createdAt = project.createdAt,
                madeAt = project.madeAt,
                course = Course(id = project.course?.id?.toIntOrNull() ?: 0, title = project.course?.title),
                courseId = project.course?.id,
                categoryId = project.course?.mainCategory?.id,
                areaId = project.course?.areas?.firstOrNull()?.id,
            )
        },
        pageInfo = PageInfo(
            endCursor = page?.pageInfo?.endCursor.orEmpty(),
            hasNextPage = page?.pageInfo?.hasNextPage ?: false,
        ),
    )
}
