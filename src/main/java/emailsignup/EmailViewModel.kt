package emailsignup

import analytics.TrackingResult
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import email.EmailEvent

/** The view model of a screen that sends an e-mail: [events] tells how sending ended, [tracker] records it. */
class EmailViewModel(val tracker: Tracker) : BaseViewModel() {

    val events = MutableLiveData<EmailEvent>()

    /** Records how a step of the e-mail sign-up ended. */
    fun interface Tracker {
        fun track(step: String, result: TrackingResult)
    }
}
