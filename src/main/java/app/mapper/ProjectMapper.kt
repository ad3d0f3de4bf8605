package app.mapper

import app.content3.PageInfo
import app.project.data.TelvoNiaDataResponse
import model.projects.CourseProject
import model.projects.TelvoNiaPaginated

/**
 * Maps a page of a course's projects from the REST response; entries that are null are left out,
 * and there is a next page while the page number is below the last one.
 */
class ProjectMapper {

    fun toDomainModel(response: TelvoNiaDataResponse): TelvoNiaPaginated {
        val projects = response.data.orEmpty().filterNotNull().map { item ->
            CourseProject(item.id.orEmpty(), item.attributes?.cover?.original?.url.orEmpty())
        }
        val page = response.meta?.page
        val pageInfo = PageInfo(
            endCursor = page?.number?.toString().orEmpty(),
            hasNextPage = page != null && page.number < page.last,
        )
        return TelvoNiaPaginated(projects, response.meta?.totalItems ?: projects.size, pageInfo)
    }
}
