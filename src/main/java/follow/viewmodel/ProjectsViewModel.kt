/*
 * Loads a user's projects one page at a time, appends each page to the projects LiveData and sends
 * load errors as one-shot events. The cursor, loading flag and next-page flag live in the
 * inherited paginationState. loadProjects reads that state before a request and replaces it after
 * one, so repeated calls continue from the last cursor.
 */
package follow.viewmodel

import app.projects.paging.ProjectsPager
import comments.model.ProjectsPaginatedResponse
import app.content3.Result
import app.livedata.SingleLiveEvent
import app.pagination.BasePaginationState
import rx.applySchedulers
import app.rx.mapToResult
import app.content2.UserMappers
import viewmodel.BaseViewModel2
import app.following.state.ProjectsErrorState
import app.following.state.ProjectsState
import app.following.state.ProjectsStateBase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class ProjectsViewModel internal constructor(
    private val getProjects: ProjectsPager
) : BaseViewModel2() {

    private val mutableProjects = MutableLiveData<ProjectsState>()
    val projects: LiveData<ProjectsState> = mutableProjects

    private val mutableEvents = SingleLiveEvent<ProjectsStateBase>()
    val events: SingleLiveEvent<ProjectsStateBase> = mutableEvents

    internal fun loadProjects(userId: String?) {
        with(paginationState) {
            // Appends the mapped projects to those already shown, so a second page of 20 after a
            // first page of 20 gives 40. An empty page sets an empty list only on the first page;
            // an empty later page keeps the loaded items.
            fun handleSuccess(response: ProjectsPaginatedResponse) {
                if (response.projects.isNotEmpty()) {
                    val loadedItems =
                        mutableProjects.value?.listOfProjects.orEmpty() + response.projects.map { UserMappers.mapToUser(it) }

                    mutableProjects.value = ProjectsState(listOfProjects = loadedItems)
                } else {
                    if (isFirstPage()) {
                        mutableProjects.value = ProjectsState(listOfProjects = emptyList())
                    }
                }

                // The new cursor and next-page flag replace the old state. If paginationState held
                // no value, it stays null.
                this.value = this.value?.let {
                    BasePaginationState.create(
                        endCursor = response.pageInfo.endCursor,
                        isLoading = false,
                        hasNextPage = response.pageInfo.hasNextPage,
                        isRetry = false,
                    )
                }
            }

            // Skips the request while one is running, after the last page, or when there is no
            // user id. A non-numeric id makes toInt throw.
            if (!isLoading() && hasNextPage() && userId != null) {
                val params = ProjectsPager.PagingParams(
                    userId = userId.toInt(),
                    endCursor = endCursor()
                )

                getProjects.repository
                    .getUserProjects(params.userId, params.pageSize, params.endCursor)
                    .mapToResult()
                    .applySchedulers(getProjects.schedulers)
                    .doOnSubscribe {
                        // Marks loading as soon as the request is subscribed, so a second call
                        // made in the meantime is skipped.
                        value = value?.copy(isLoading = true)
                    }
                    .subscribe { result ->
                        when (result) {
                            is Result.Success<ProjectsPaginatedResponse> -> handleSuccess(result.value)
                            is Result.Failure<ProjectsPaginatedResponse> -> {
                                // The cursor is kept, so the next call asks for the same page
                                // again.
                                value = value?.copy(isLoading = false)

                                mutableEvents.value =
                                    ProjectsErrorState(message = result.error.localizedMessage ?: "")
                            }
                        }
                    }
                    .also { disposable -> disposables.add(disposable) }
            }
        }
    }
}
