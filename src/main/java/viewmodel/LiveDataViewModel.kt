package viewmodel

import androidx.lifecycle.p_2
import base.BaseViewModel
import bottomsheet.actions.ActionsFirstLevelViewState

class LiveDataViewModel() : BaseViewModel() {

    val stateLiveData = p_2<ActionsFirstLevelViewState>()

    /**
     * This is the same instance as stateLiveData, not a copy.
     */
    val state: p_2<ActionsFirstLevelViewState> = stateLiveData
}
