package app.mapper

import app.project.data.UserCurrentProjectDataResponse
import comments.model.Project

/**
 * Maps the current user's project in a course, the first entry of the REST response; an empty
 * response gives a project with no fields set.
 */
class ProjectDetailsMapper {

    fun toDomainModel(response: UserCurrentProjectDataResponse): Project {
        val item = response.data?.firstOrNull() ?: return Project()
        val attributes = item.attributes
        return Project(
            id = item.id,
            name = attributes?.name,
            url = attributes?.webUrl,
            public = attributes?.isPublished,
            sharedVisibility = attributes?.hasSharedVisibility,
            featured = attributes?.featured,
            coverUrl = attributes?.cover?.original?.url,
            votesCount = attributes?.votes,
            publishedCommentsCount = attributes?.comments,
            courseId = item.relationships?.course?.data?.id,
            isCurrentUserProject = true,
        )
    }
}
