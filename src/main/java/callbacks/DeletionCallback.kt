package callbacks

import app.downloads.viewmodel.DownloadsViewModel
import io.reactivex.rxjava3.functions.Consumer

/** A deletion of selected downloads failed: the [viewModel]'s logger records why. */
class DeletionCallback(private val viewModel: DownloadsViewModel) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        viewModel.logger.logError(message = "Deleting downloads failed: ${error.message}")
    }
}
