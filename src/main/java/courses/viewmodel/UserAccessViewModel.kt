package courses.viewmodel

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.LiveData
import app.paging.Labeled
import io.reactivex.rxjava3.core.Single
import org.dalririx.courses_core.domain.entities.Course
import androidx.lifecycle.MutableLiveData
import app.carousel.CarouselNewInPlusSkeleton
import app.carousel.CarouselNewInPlusState
import app.course.item.CarouselNewInPlusMapper
import app.courses6.BatchSender
import app.tracking10.LessonTracker
import app.util.supplier.UserPlusRepository
import app.viewmodel.BaseViewModel

class UserAccessViewModel(
    private val getUser: UserPlusRepository,
    val updateUserHasAccessInfo: BatchSender,
    private val mapper: CarouselNewInPlusMapper,
    val commonCourseTracker: LessonTracker,
) : BaseViewModel() {

    /**
     * Starts from the skeleton state so there is a value before any data arrives.
     */
    private val _state = MutableLiveData<CarouselNewInPlusState>(CarouselNewInPlusSkeleton())

    /**
     * Read-only view; writes go through the private _state alone.
     */
    val state = _state.distinctUntilChanged()

    /** The carousel's state, under the name the carousel view observes. */
    val stateFlow: LiveData<CarouselNewInPlusState> get() = state

    /** The courses with the user's access to each brought up to date, as the carousel's rows. */
    fun updateUserHasAccessInfo(courses: List<Course>): Single<List<Labeled>> =
        updateUserHasAccessInfo.sendBatch(courses).map(mapper::map)

    /** Shows the carousel's rows (the pair's first), which arrive off the main thread. */
    fun showCourses(rows: Pair<*, *>) {
        @Suppress("UNCHECKED_CAST")
        _state.postValue(app.carousel.CarouselNewInPlusSuccessViewState(rows.first as List<Labeled>))
    }

    /** Whether the user has Plus; a failed or signed-out lookup counts as no. */
    fun getUserUseCase(): Single<Boolean> = getUser.userPlusStatusFlow.map { it.isPlus }.onErrorReturnItem(false)
}
