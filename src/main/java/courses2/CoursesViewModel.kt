package courses2

import androidx.lifecycle.MutableLiveData
import app.content3.Result
import app.paging.Labeled
import io.reactivex.rxjava3.core.Single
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


    /** The course tracker, under the name the blog screen reads. */
    val lessonTracker: LessonTracker get() = courseTracker

    /** Whether the signed-in user has Plus, as the blog screen's course list reads it. */
    val userProvider = UserProvider(getUser)

    /** The signed-in user as the blog screen's course list reads it: whether they have Plus. */
    class UserProvider(private val repository: UserPlusRepository) {
        fun getUser(): Single<Boolean> = repository.isPlusUser()
    }

    /**
     * The post's courses were loaded, paired with whether the user has Plus: their rows become the state. A failed
     * load leaves an empty list.
     */
    fun onCoursesLoaded(loaded: Pair<Result<Any?>, Boolean>) {
        val (result, isPlus) = loaded
        val courses = (result as? Result.Success)?.value as? List<*>
        val rows = courseMapper.mapCourses(courses.orEmpty().filterIsInstance<org.dalririx.courses_core.domain.entities.Course>(), isPlus)
        stateLiveData.value = BlogCoursesViewState(rows.filterIsInstance<Labeled>())
    }
}
