package display

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/** What a screen shows: still loading (with its shimmer), or loaded. */
sealed class DisplayState

object DisplayLoading : DisplayState()

object DisplayLoaded : DisplayState()

/** A screen's view model that shows a shimmer until its content is loaded; the shimmer fades with its alpha. */
class DisplayViewModel : BaseViewModel() {
    val _displayedViewState = MutableLiveData<DisplayState>(DisplayLoading)
    val _shimmeringAlpha = MutableLiveData(1f)
}
