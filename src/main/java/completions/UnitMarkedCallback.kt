package completions

import app.courses.downloads.CourseDownloadsViewModel
import io.reactivex.rxjava3.functions.Consumer

/** The server marked a unit finished; [kind] 26 is the course content: its rows are built again. */
class UnitMarkedCallback(private val viewModel: CourseDownloadsViewModel, private val kind: Int) : Consumer<Unit> {
    override fun accept(result: Unit) = viewModel.reloadContent()
}
