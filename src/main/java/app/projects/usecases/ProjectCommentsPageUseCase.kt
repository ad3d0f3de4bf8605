package app.projects.usecases

import apierror.ErrorMapper
import app.remote3.SearchRepository
import domain.user.UserRepository
import session.auth.SessionManager

class ProjectCommentsPageUseCase(
        val userRepository: UserRepository,
        private val session: SessionManager,
        private val projectsRepository: SearchRepository,
        private val errorParser: ErrorMapper) {

    companion object {
        /**
         * Declared inside the companion, so it is referenced as
         * ProjectCommentsPageUseCase.Companion.Params; endCursor is not nullable.
         */
        data class Params(val projectId: Int, val firstItems: Int, val endCursor: String)
    }
}
