package secondlevelviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import secondlevelstate.ActionsSecondLevelViewState

/**
 * Keeps the second-level action sheet's rows across configuration changes.
 */
class ActionSheetsSecondLevelViewModel : ViewModel() {
    val mutableContent = MutableLiveData<ActionsSecondLevelViewState>()
    val content: LiveData<ActionsSecondLevelViewState>
        get() = mutableContent
}
