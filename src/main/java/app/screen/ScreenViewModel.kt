package app.screen

import app.screenevents.ScreenEvent
import livedata.SingleLiveEvent
import base.BaseViewModel

/** A screen's view model whose one-off [events] its screen observes. */
open class ScreenViewModel : BaseViewModel() {
    val events = SingleLiveEvent<ScreenEvent>()
}
