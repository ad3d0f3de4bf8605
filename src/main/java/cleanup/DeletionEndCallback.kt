package cleanup

import app.downloads.viewmodel.DownloadsViewModel
import io.reactivex.rxjava3.functions.Action

/** A deletion of selected downloads ended, either way: the [viewModel] leaves the selection mode. */
class DeletionEndCallback(private val viewModel: DownloadsViewModel) : Action {
    override fun run() {
        viewModel.finishSelection()
    }
}
