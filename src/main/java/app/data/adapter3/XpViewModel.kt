package app.data.adapter3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import xpevents.XpEvent

/** Holds the experience-points display's states: the earned points ([xpState]) and the no-points notice ([noXpState]). */
class XpViewModel : ViewModel() {
    val xpState = MutableLiveData<XpEvent>()
    val noXpState = MutableLiveData<XpEvent>()
}
