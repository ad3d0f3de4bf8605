package childcourse

import androidx.lifecycle.MutableLiveData
import app.course.mapper3.VisitedCourseSource
import base.BaseViewModel
import coursedetail.ChildCourseContentUiModel
import coursedetail.ChildCourseHeaderUiModel
import livedata.SingleLiveEvent
import org.dalririx.courses_core.domain.entities.Course
import time.TimeProvider

/** The child course screen's model: the header and content of the course loaded last, or a load error. */
class ChildCourseViewModel(
    val openCourseForPlusHeaderMapper: OpenForPlusHeaderMapper,
    val recordCourseVisitUseCase: RecordCourseVisitUseCase,
) : BaseViewModel() {
    var currentCourse: Course? = null
    val childCourseLiveData = MutableLiveData<ChildCourseHeaderUiModel>()
    val courseContentLiveData = MutableLiveData<ChildCourseContentUiModel>()
    val loadError = SingleLiveEvent<Unit>()

    fun showLoadError() {
        loadError.value = Unit
    }
}

/** Builds the open-for-Plus header from the time [timeProvider] gives. */
class OpenForPlusHeaderMapper(val timeProvider: TimeProvider)

/** Records that the user visited a course, in [repository]. */
class RecordCourseVisitUseCase(val repository: VisitedCourseSource)
