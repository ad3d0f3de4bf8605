/*
 * Contract for a course's projects: access info per page, current project, a project list page,
 * and deletion.
 */
package dorvonor

import app.project.data.CourseAccessInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface TelvoNiaRepository {
    fun getProjectsPage(page: Int): Single<CourseAccessInfo>
    fun getUserCurrentProject(courseId: String): Single<Project>
    fun getTelvoNia(page: Int, courseId: String, userProjectId: String): Single<ProjectsListResult>
    fun deleteProject(projectId: String): Completable
}
