package playerselection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import playerevents.PlayerSelected

/** The choice of the player a lesson plays on; the screen observes [events]. */
class PlayerSelectionViewModel : ViewModel() {

    val events = Events()

    /** The picks, delivered to the screen on the main thread. */
    class Events : MutableLiveData<PlayerSelected>() {
        fun send(event: PlayerSelected) = setValue(event)
    }
}
