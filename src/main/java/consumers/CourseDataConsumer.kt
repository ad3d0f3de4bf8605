package consumers

import app.courses.downloads.SelvoLiaViewModel
import coursedata.CourseData
import io.reactivex.rxjava3.functions.Consumer

/** Takes the loaded course data; [kind] 17 hands it to the course player's view model. */
class CourseDataConsumer(private val viewModel: SelvoLiaViewModel, private val kind: Int) : Consumer<CourseData> {
    override fun accept(courseData: CourseData) {
        viewModel.onCourseDataLoaded(courseData)
    }
}
