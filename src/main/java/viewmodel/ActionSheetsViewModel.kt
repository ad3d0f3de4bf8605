package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bottomsheet.actions.ActionsFirstLevelViewState

/**
 * Keeps the first-level action sheet's rows across configuration changes.
 */
class ActionSheetsViewModel : ViewModel() {
    val mutableState = MutableLiveData<ActionsFirstLevelViewState>()
    val stateLiveData: LiveData<ActionsFirstLevelViewState>
        get() = mutableState
}
