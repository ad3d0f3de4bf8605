package callbacks

import app.courses.downloads.CourseDownloadsViewModel
import io.reactivex.rxjava3.functions.Consumer

/** The server marked a lesson finished; [kind] 9 is the course content: its rows are built again. */
class LessonMarkedCallback(private val viewModel: CourseDownloadsViewModel, private val kind: Int) : Consumer<Unit> {
    override fun accept(result: Unit) = viewModel.reloadContent()
}
