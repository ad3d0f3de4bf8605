package projects.list

import app.remote3.SearchRepository
import comments.model.ProjectsPaginatedResponse
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single

/** A user's projects: [remote] reads them from the backend, and their results come back on [schedulers]. */
class UserProjectsRepository(val remote: UserProjectsRemoteSource) {
    val schedulers: Scheduler = AndroidSchedulers.mainThread()
}

/** Reads the first page of a user's projects through the projects API. */
class UserProjectsRemoteSource(private val api: SearchRepository) {
    fun load(userId: Int): Single<ProjectsPaginatedResponse> = api.getUserProjects(userId, PAGE_SIZE, "")

    private companion object {
        const val PAGE_SIZE = 10
    }
}
