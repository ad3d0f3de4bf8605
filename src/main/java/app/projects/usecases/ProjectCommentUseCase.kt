package app.projects.usecases

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.remote3.SearchRepository
import apierror.ErrorMapper

class ProjectCommentUseCase(private val projectsRepository: SearchRepository,
                            private val errorParser: ErrorMapper) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
    /** The projects repository, under the name the comments screen reads it by. */
    val commentsRepository: SearchRepository get() = projectsRepository

    /**
     * username is null when the caller does not supply it.
     */
    data class Params(val projectId: Int, val comment: String, val username: String? = null) {
        /** The comment replied to, whose author the new comment mentions. */
        val parentCommentId: String? get() = username
    }

    /** The params, under the name the comments screen builds them by. */
    typealias AddCommentParams = Params

    companion object
}
