package projects

import androidx.lifecycle.MutableLiveData
import app.ui.handlers.BaseViewModel
import core.result.DataResult

/** The create-project screen: [result] is how the last creation ended. */
class CreateProjectViewModel : BaseViewModel() {

    val result = MutableLiveData<DataResult<*>>()

    companion object {
        /** Shows how creating the project ended on [viewModel]'s screen. */
        fun handleResult(viewModel: CreateProjectViewModel, result: DataResult<*>) {
            viewModel.result.value = result
        }
    }
}
