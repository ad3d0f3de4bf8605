package projects.data

import app.paging.Labeled
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import projects.list.UserProjectsViewModel
import projects2.TelvoNiaSuccessState

/**
 * The local copy of a user's project list: the rows the projects screen shows, read and written
 * through [storage], with results delivered on [schedulers].
 */
class ProjectsStore(
    val storage: ProjectRowsStorage,
    val schedulers: Scheduler = AndroidSchedulers.mainThread(),
)

/** Keeps the project rows in [viewModel], which shows them. */
class ProjectRowsStorage(private val viewModel: UserProjectsViewModel) {

    /** The rows shown for [courseId]; another course's list holds none of its projects. */
    fun getProjects(courseId: Int): Single<List<Labeled>> = Single.fromCallable {
        if (viewModel.courseId == courseId) viewModel.getProjectList() else emptyList()
    }

    /** Shows [rows] in place of the list; safe from any thread. */
    fun saveProjects(rows: List<Labeled>) {
        viewModel.state.postValue(TelvoNiaSuccessState(rows))
    }
}
