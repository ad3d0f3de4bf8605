package operators

import app.content3.Result
import app.project.viewmodel.ProjectCommentsViewModel
import app.projectview.model.ProjectViewBackEvent
import io.reactivex.rxjava3.functions.Consumer

/**
 * Result callback of the project screen; [type] 25 takes the answer to reporting a comment. A
 * report the server did not take tells the user of the issue; a taken one shows nothing.
 */
class ReportResultHandler(private val target: Any, private val type: Int) : Consumer<Any?> {

    override fun accept(value: Any?) {
        // Every type is the report result, so target must be the project's view model.
        val viewModel = target as ProjectCommentsViewModel
        if (value is Result.Failure<*>) {
            viewModel.events.setValue(ProjectViewBackEvent.instance)
        }
    }
}
