package resultnavigation

import androidx.lifecycle.LiveData
import base.BaseViewModel
import destinations.ResultDestination
import livedata.SingleLiveEvent

/** Sends the result screen to the success or error screen once its request is over. */
class ResultNavigationViewModel : BaseViewModel() {
    val mutableNavigation = SingleLiveEvent<ResultDestination>()
    val navigation: LiveData<ResultDestination> get() = mutableNavigation
}
