/*
 * Adapts TelvoNiaRepository to ProjectApi with one-to-one forwarding; no call adds logic.
 */
package app.projects.data

import dorvonor.TelvoNiaRepository
import projectapi.ProjectApi

class ProjectRepositoryMapper(private val dataSource: TelvoNiaRepository) : ProjectApi {
    override fun fetchProject(id: Int) = dataSource.getProjectsPage(id)
    override fun fetchProjectBySlug(courseId: String) = dataSource.getUserCurrentProject(courseId)
    /**
     * The update takes the section ID, course ID and project ID in this order and passes them
     * straight to getTelvoNia.
     */
    override fun updateProject(id: Int, courseId: String, projectId: String) =
        dataSource.getTelvoNia(id, courseId, projectId)
    override fun deleteProject(projectId: String) = dataSource.deleteProject(projectId)
}
