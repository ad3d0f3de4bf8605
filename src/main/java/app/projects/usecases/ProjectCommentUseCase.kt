package app.projects.usecases

import app.remote3.SearchRepository
import apierror.ErrorMapper

class ProjectCommentUseCase(private val projectsRepository: SearchRepository,
                            private val errorParser: ErrorMapper) {

    /**
     * username is null when the caller does not supply it.
     */
    data class Params(val projectId: Int, val comment: String, val username: String? = null)

    companion object
}
