package app.projects.usecases

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import app.remote3.SearchRepository
import apierror.ErrorMapper

class ProjectCommentUseCase(private val projectsRepository: SearchRepository,
                            private val errorParser: ErrorMapper) {
    /** Where results are delivered: the main thread. */
    val schedulers: Scheduler = AndroidSchedulers.mainThread()

    /**
     * username is null when the caller does not supply it.
     */
    data class Params(val projectId: Int, val comment: String, val username: String? = null)

    companion object
}
