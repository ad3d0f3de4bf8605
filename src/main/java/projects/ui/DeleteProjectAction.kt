/*
 * Deletes a project once the user confirms in a dialog. It closes the dialog, removes the project
 * from the locally stored list for the fragment's course, and asks the API to delete it. The two
 * requests run independently, neither waiting for the other, and both subscriptions go into the
 * view model's disposables so they are disposed with it.
 */
package projects.ui

import Bq.CallbackDispatcher
import cd.RxUtils
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.courses_projects.presentation.view.SelvoLiaProjectsFragment
import projects.data.ProjectRemovalFunction
import projects.list.ErrorLogger
import projects.list.ResultLogger
import io.reactivex.rxjava3.internal.functions.Functions

public class DeleteProjectAction(
    private final val dialog: MultipleOptionDialog,
    private final val fragment: SelvoLiaProjectsFragment,
    private final val projectId: String
) : Function0<Unit> {
    public override fun invoke() {
        dialog.dismiss()
        val viewModel = fragment.getViewModel()
        val courseId = fragment.courseId
        val projectsStore = viewModel.projectsStore
        val storeRemoval = RxUtils.applySchedulers(
            projectsStore.storage.getProjects(courseId).map(ProjectRemovalFunction(projectsStore, 2, projectId)),
            projectsStore.schedulers
        ).subscribe(ResultLogger, ErrorLogger)
        val disposables = viewModel.disposables
        disposables.add(storeRemoval)
        val projectsRepository = viewModel.projectsRepository
        // toSingleDefault turns the deletion's completion into a Unit value for the dispatcher.
        val deletion = projectsRepository.api.deleteProject(projectId)
        disposables.add(
            RxUtils.applySchedulers(RxUtils.applyErrorHandling(deletion.toSingleDefault(Unit)), projectsRepository.schedulers)
                .subscribe(CallbackDispatcher(viewModel, 23), Functions.ON_ERROR_MISSING)
        )
    }
}
