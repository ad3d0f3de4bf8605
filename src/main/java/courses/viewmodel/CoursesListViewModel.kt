package courses.viewmodel

import org.dalririx.courses_core.domain.entities.Course
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.MutableLiveData
import app.carousel.CarouselSkeleton
import app.carousel.CarouselViewState
import app.course.item.CourseItemRow
import app.courses7.CourseItemMapper
import app.courses6.BatchSender
import app.courses6.CoursePurchaseDependencies
import app.paging.Labeled
import app.tracking10.LessonTracker
import app.util.supplier.UserPlusRepository
import app.viewmodel.BaseViewModel

class CoursesListViewModel(
    getCourses: CoursePurchaseDependencies,
    private val getUser: UserPlusRepository,
    val updateUserHasAccessInfo: BatchSender,
    val commonCourseTracker: LessonTracker,
    val mapper: CourseItemMapper,
) : BaseViewModel() {

    /**
     * Five skeleton rows, each built with false, stand in until real courses replace them.
     */
    var courses: List<Labeled> = (1..5).map { CourseItemRow.skeletonFactory(false) }

    /**
     * The first emitted state reuses those same five skeleton rows.
     */
    val _state = MutableLiveData<CarouselViewState>(CarouselSkeleton(courses))

    /**
     * Read-only view; writes go through _state alone (set by the carousel's callback, Bq.CallbackDispatcher kind 1).
     */
    val state = _state.distinctUntilChanged()

    /** The carousel's state, under the name the carousel views observe it by. */
    val stateFlow: LiveData<CarouselViewState> get() = state

    /** The courses with the user's access to each brought up to date. */
    fun updateUserHasAccessInfo(courses: List<Course>): Single<List<Course>> = updateUserHasAccessInfo.sendBatch(courses)

    /**
     * Whether the user has Plus; a failed or signed-out lookup counts as no. Delivered on the main thread, where the
     * carousel zips it with the courses and posts the state.
     */
    fun getUserUseCase(): Single<Boolean> =
        getUser.userPlusStatusFlow.map { it.isPlus }.onErrorReturnItem(false).observeOn(AndroidSchedulers.mainThread())
}
