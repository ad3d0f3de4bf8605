package projectapi

import app.project.data.CourseAccessInfo
import model.projects.UserCurrentProjectPaginated
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface ProjectApi {
    fun fetchProject(id: Int): Single<CourseAccessInfo>
    fun fetchProjectBySlug(slug: String): Single<UserCurrentProjectPaginated>
    /**
     * Returns Single<*>, so callers learn of success or failure but get no typed result.
     */
    fun updateProject(id: Int, title: String, description: String): Single<*>
    /**
     * Takes a slug, unlike fetchProject and updateProject, which take the numeric id.
     */
    fun deleteProject(slug: String): Completable

    /** The first page of a course's projects, with no current project of the user's. */
    fun getTelvoNia(courseId: String): Single<*> = updateProject(0, courseId, "0")

    /** The [page] of a course's projects without the user's project [projectId], as updateProject asks for it. */
    fun getProjects(page: Int, courseId: String, projectId: String): Single<Any> =
        updateProject(page, courseId, projectId).map { it as Any }
}
