package consumers

import app.downloads.viewmodel.DownloadsViewModel
import io.reactivex.rxjava3.functions.Consumer

/** A lesson's files are removed: the [viewModel] loads the list again. */
class DownloadRemovedConsumer(private val viewModel: DownloadsViewModel) : Consumer<Int> {
    override fun accept(removedCount: Int) {
        viewModel.refreshDownloads()
    }
}
