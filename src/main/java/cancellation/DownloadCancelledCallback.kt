package cancellation

import app.courses.downloads.CourseDownloadsViewModel
import io.reactivex.rxjava3.functions.Consumer

/** A lesson's download was cancelled; [kind] 1 is the course content: its rows are built again. */
class DownloadCancelledCallback(private val viewModel: CourseDownloadsViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(result: Any?) = viewModel.reloadContent()
}
