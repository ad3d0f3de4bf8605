/*
 * Keeps where redeeming stands; state returns _state itself, typed read-only, and writes go
 * through _state.
 */
package redeem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import redeemstate.RedeemState

/** Holds where redeeming a code stands. */
class RedeemViewModel : BaseViewModel() {
    val _state = MutableLiveData<RedeemState>()
    val state: LiveData<RedeemState> get() = _state
}
