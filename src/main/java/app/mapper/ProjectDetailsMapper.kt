package app.mapper

import app.project.data.UserCurrentProjectDataResponse
import model.projects.UserCurrentProject
import model.projects.UserCurrentProjectPaginated

/**
 * Maps the current user's projects in a course from the REST response; entries that are null are
 * left out, and a project counts as public once it is published.
 */
class ProjectDetailsMapper {

    fun toDomainModel(response: UserCurrentProjectDataResponse): UserCurrentProjectPaginated =
        UserCurrentProjectPaginated(
            response.data.orEmpty().filterNotNull().map { item ->
                val attributes = item.attributes
                UserCurrentProject(
                    id = item.id,
                    name = attributes?.name,
                    fromCourseTeacher = attributes?.fromCourseTeacher,
                    featured = attributes?.featured,
                    coverUrl = attributes?.cover?.original?.url,
                    votes = attributes?.votes,
                    comments = attributes?.comments,
                    visits = attributes?.visits,
                    public = attributes?.isPublished ?: false,
                )
            }
        )
}
