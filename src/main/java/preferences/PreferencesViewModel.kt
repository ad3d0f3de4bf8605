package preferences

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import preferences.state.PreferencesEvent

/** Saves the user's preferences and tells the screen how the save went through [event]. */
class PreferencesViewModel : ViewModel() {
    val event = MutableLiveData<PreferencesEvent>()
}
