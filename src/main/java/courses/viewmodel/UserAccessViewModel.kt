package courses.viewmodel

import androidx.lifecycle.distinctUntilChanged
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
}
