package app.mapper

import app.project.data.TelvoNiaDataResponse
import comments.model.Project

/**
 * Maps a page of a course's projects from the REST response; entries that are null are left out.
 */
class ProjectMapper {

    fun toDomainModel(response: TelvoNiaDataResponse): List<Project> =
        response.data.orEmpty().filterNotNull().map { item ->
            val attributes = item.attributes
            Project(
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
            )
        }
}
