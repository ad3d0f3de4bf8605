package app.base

import androidx.lifecycle.MutableLiveData
import connection.states.ConnectedWithGoodState
import connection.states.ConnectedWithMeteredState
import connection.states.ConnectionState
import connectivity.NetworkMonitor

/**
 * A view model that follows the network: each connection state from [networkChanges] goes to
 * [onConnectionStateChanged], which publishes it on [networkStateLiveData] unless overridden.
 */
abstract class DisposableViewModel(networkChanges: NetworkMonitor) : base.BaseViewModel() {

    val networkStateLiveData = MutableLiveData<ConnectionState>()

    init {
        networkChanges.stateFlow()?.subscribe { onConnectionStateChanged(it) }?.let { disposables.add(it) }
    }

    /** Whether the last connection state reported is a connected one (good or metered). */
    val isConnected: Boolean
        get() = networkStateLiveData.value.let { it is ConnectedWithGoodState || it is ConnectedWithMeteredState }

    open fun onConnectionStateChanged(result: ConnectionState) {
        networkStateLiveData.postValue(result)
    }
}
