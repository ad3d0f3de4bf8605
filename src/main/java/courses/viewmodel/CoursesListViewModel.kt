package courses.viewmodel

import org.dalririx.courses_core.domain.entities.Course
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
    private val mapper: CourseItemMapper,
) : BaseViewModel() {

    /**
     * Five skeleton rows, each built with false, stand in until real courses replace them.
     */
    private var courses: List<Labeled> = (1..5).map { CourseItemRow.skeletonFactory(false) }

    /**
     * The first emitted state reuses those same five skeleton rows.
     */
    private val _state = MutableLiveData<CarouselViewState>(CarouselSkeleton(courses))

    /**
     * Read-only view; writes go through the private _state alone.
     */
    val state = _state.distinctUntilChanged()

    /** The carousel's state, under the name the carousel views observe it by. */
    val stateFlow: LiveData<CarouselViewState> get() = state

    /** The courses with the user's access to each brought up to date, as carousel rows. */
    @Suppress("UNCHECKED_CAST")
    fun updateUserHasAccessInfo(courses: List<Course>): Single<List<Labeled>> =
        updateUserHasAccessInfo.sendBatch(courses).map { updated -> mapper.mapCourses(updated, false) as List<Labeled> }

    /** Shows the carousel's rows (the pair's first), which arrive off the main thread. */
    fun showCourses(rows: Pair<*, *>) {
        @Suppress("UNCHECKED_CAST")
        _state.postValue(app.carousel.CarouselSuccessViewState(rows.first as List<Labeled>))
    }

    /** Whether the user has Plus; a failed or signed-out lookup counts as no. */
    fun getUserUseCase(): Single<Boolean> =
        getUser.userPlusStatusFlow.map { it.isPlus }.onErrorReturnItem(false)
}
