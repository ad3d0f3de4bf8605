/*
 * Keeps how the user's request went; state returns _state itself, typed read-only, and writes go
 * through _state.
 */
package requests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import requeststate.RequestState

/** Holds how the user's request went. */
class RequestViewModel : BaseViewModel() {
    val _state = MutableLiveData<RequestState>()
    val state: LiveData<RequestState> get() = _state
}
