package consumers

import app.downloads.viewmodel.DownloadsViewModel
import io.reactivex.rxjava3.functions.Consumer
import org.dalririx.downloadmanager.data.entities.LessonDownload

/** A course's downloads were read again: the [viewModel] loads the downloads list. */
class CourseDownloadsConsumer(private val viewModel: DownloadsViewModel) : Consumer<List<LessonDownload>> {
    override fun accept(downloads: List<LessonDownload>) {
        viewModel.loadDownloads()
    }
}
