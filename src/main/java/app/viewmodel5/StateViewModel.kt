/*
 * A view model that exposes a mutable LiveData of any type as its state.
 */
package app.viewmodel5

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

class StateViewModel : BaseViewModel() {
    private val _state = MutableLiveData<Any>()
    val state = MutableLiveData<Any>()

    companion object
}
