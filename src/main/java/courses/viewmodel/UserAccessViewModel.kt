package courses.viewmodel

import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.LiveData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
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
    val _state = MutableLiveData<CarouselNewInPlusState>(CarouselNewInPlusSkeleton())

    /**
     * Read-only view; writes go through _state alone (set by the carousel's callback, app.callbacks2.MultiCallback kind 1).
     */
    val state = _state.distinctUntilChanged()

    /** The carousel's state, under the name the carousel view observes. */
    val stateFlow: LiveData<CarouselNewInPlusState> get() = state

    /** The courses with the user's access to each brought up to date. */
    fun updateUserHasAccessInfo(courses: List<Course>): Single<List<Course>> = updateUserHasAccessInfo.sendBatch(courses)

    /**
     * Whether the user has Plus; a failed or signed-out lookup counts as no. Delivered on the main thread, where the
     * carousel zips it with the courses and posts the state.
     */
    fun getUserUseCase(): Single<Boolean> =
        getUser.userPlusStatusFlow.map { it.isPlus }.onErrorReturnItem(false).observeOn(AndroidSchedulers.mainThread())
}
