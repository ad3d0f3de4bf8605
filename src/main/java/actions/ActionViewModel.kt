package actions

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/** How an action on the server ended. */
sealed class ActionEvent

object ActionSucceeded : ActionEvent()

object ActionFailed : ActionEvent()

/** The view model of a screen that runs one action on the server: [actionEvents] tells how it ended. */
class ActionViewModel : BaseViewModel() {
    val actionEvents = MutableLiveData<ActionEvent>()
}
