/*
 * Exposes cached project sections by forwarding each requested ID to the cache repository's
 * getProjectsPage.
 */
package app.projects.data

import dorvonor.TelvoNiaCacheRepository
import projectapi.ProjectSectionApi

class ProjectCacheRepository(private val dataSource: TelvoNiaCacheRepository) : ProjectSectionApi {
    override fun fetchProjectSection(id: Int) = dataSource.getProjectsPage(id)
}
