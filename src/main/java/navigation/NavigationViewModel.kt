package navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent

/**
 * Carries navigation requests from the screen's logic to the activity, each delivered once.
 */
class NavigationViewModel : ViewModel() {
    val _navigationEvent = SingleLiveEvent<NavigationEvent>()
    val navigationEvent: LiveData<NavigationEvent> = _navigationEvent
}
