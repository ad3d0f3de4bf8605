/*
 * Runs one of two actions, chosen by the mode set at construction. Mode 0 forwards a next-video
 * click to a CustomPlayerView's event listener, if one is set. Any other mode asks for the next
 * page of projects for a SelvoLiaProjectsFragment that is visible, not hidden and resumed. It uses
 * the view model's course id, project id and page, and sends the results through a
 * TypedDispatcher.
 */
package app.player.view

import app.callbacks.MixedCallback
import app.crypto.dispatch.TypedDispatcher
import app.rx.RxUtils
import org.dalririx.courses_projects.presentation.view.SelvoLiaProjectsFragment
import org.dalririx.player.main.presentation.views.CustomPlayerView
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.functions.Consumer

// mode 0 targets a CustomPlayerView, any other mode a SelvoLiaProjectsFragment
class CourseReferenceAction(
    private val receiver: Any,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        // The casts are unchecked, so a receiver that does not match the mode fails with
        // ClassCastException.
        when (mode) {
            0 -> {

                (receiver as CustomPlayerView).eventListener?.onNextVideoClicked()

            }
            else -> {
                val fragment = receiver as SelvoLiaProjectsFragment
                if (!fragment.isHidden && fragment.isVisible && fragment.isResumed) {
                    val viewModel = fragment.viewModel
                    val courseId = fragment.courseId
                    // Copies the fragment's course id into the view model on every visible call,
                    // even when no page loads.
                    viewModel.courseId = courseId
                    // loads the next page of projects unless one is already loading
                    if (viewModel.canLoadMore() && !viewModel.isLoadingMore()) {
                        // Loading is set before subscribing, and in this method only the error
                        // consumer below resets it.
                        viewModel.updateLoading(isLoading = true)
                        val courseIdText = courseId.toString()
                        val projectId = viewModel.projectId
                        val page = viewModel.nextPage()
                        val repository = viewModel.projectsRepository
                        val projects = RxUtils.mapWith(
                            RxUtils.applySchedulers(repository.api.getProjects(page, courseIdText, projectId)),
                            repository.mapper
                        )
                        val callback = MixedCallback(viewModel, 17)
                        val disposable = projects.doOnSubscribe(callback).subscribe(
                            TypedDispatcher(viewModel, 24),
                            Consumer<Throwable> { viewModel.updateLoading(isLoading = false) }
                        )
                        viewModel.disposables.add(disposable)
                    }
                }
            }
        }
    }
}
