package deletion

import app.downloads.viewmodel.DownloadsViewModel
import io.reactivex.rxjava3.functions.Consumer

/** The selected downloads are deleted: the [viewModel] loads the list again without them. */
class DeletionResultCallback(private val viewModel: DownloadsViewModel) : Consumer<Unit> {
    override fun accept(result: Unit) {
        viewModel.loadDownloads()
    }
}
