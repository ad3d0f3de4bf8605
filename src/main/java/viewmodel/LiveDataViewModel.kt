/*
 * Exposes one MutableLiveData of ActionsFirstLevelViewState. The properties state and
 * stateLiveData refer to the same instance.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import bottomsheet.actions.ActionsFirstLevelViewState

class LiveDataViewModel() : BaseViewModel() {

    val stateLiveData = MutableLiveData<ActionsFirstLevelViewState>()

    val state: MutableLiveData<ActionsFirstLevelViewState> = stateLiveData
}
