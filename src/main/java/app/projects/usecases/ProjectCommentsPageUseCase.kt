package app.projects.usecases

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import apierror.ErrorMapper
import app.remote3.SearchRepository
import domain.user.UserRepository
import session.auth.SessionManager

class ProjectCommentsPageUseCase(
        val userRepository: UserRepository,
        private val session: SessionManager,
        private val projectsRepository: SearchRepository,
        private val errorParser: ErrorMapper) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /** The session, read for whether a user is signed in. */
    val sessionRepository: SessionManager get() = session
    /** The projects repository, under the name the comments screen reads it by. */
    val commentsRepository: SearchRepository get() = projectsRepository

    companion object {
        /**
         * Declared inside the companion, so it is referenced as
         * ProjectCommentsPageUseCase.Companion.Params; endCursor is not nullable.
         */
        data class Params(val projectId: Int, val firstItems: Int, val endCursor: String)
    }
}
