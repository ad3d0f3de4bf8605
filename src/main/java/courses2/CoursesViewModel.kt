package courses2

import androidx.lifecycle.MutableLiveData
import app.blog.BlogCoursesViewState
import app.blog.ViewStateBase
import app.courses6.CategoryDependencies
import app.courses6.CoursePurchaseDependencies
import app.courses7.CourseItemMapper
import app.tracking10.LessonTracker
import app.util.supplier.UserPlusRepository
import base.BaseViewModel
import livedata.SingleLiveEvent

class CoursesViewModel(
    getCourses : CoursePurchaseDependencies,
    getCategories : CategoryDependencies,
    getUser : UserPlusRepository,
    courseToRenderableMapper : CourseItemMapper,
    commonCourseTracker : LessonTracker) : BaseViewModel() {

    val coursesUseCase = getCourses
    val userUseCase = getUser
    val courseMapper = courseToRenderableMapper
    val courseTracker = commonCourseTracker

    /**
     * Carries only Unit, so it works as a signal without data.
     */
    val progressLiveData = MutableLiveData<Unit>()
    val stateLiveData = MutableLiveData<BlogCoursesViewState>()
    /**
     * Same instance as stateLiveData, so a value set through either name reaches observers of
     * both.
     */
    val state  = stateLiveData
    val eventChannel = SingleLiveEvent<ViewStateBase>()
    /**
     * Same instance as eventChannel; both names refer to one SingleLiveEvent.
     */
    val events = eventChannel

}
