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

    /** The connection states, under the name some view models read them by. */
    val networkState: MutableLiveData<ConnectionState> get() = networkStateLiveData

    /** The form of [isConnected] that some view models call. */
    @JvmName("isConnectedNow")
    fun isConnected(): Boolean = isConnected

    /** The connection states as the download checks read them: connectionState() is the last one reported. */
    val networkMonitor = ConnectionMonitor { networkStateLiveData.value }

    fun interface ConnectionMonitor {
        fun connectionState(): ConnectionState?
    }

    /** Whether the last connection state reported is the disconnected one. */
    fun isOffline(): Boolean = networkStateLiveData.value is connection.states.Disconnected

    /** Whether the last connection state reported is an unmetered one, as Wi-Fi is. */
    fun isOnWifi(): Boolean = networkStateLiveData.value is ConnectedWithGoodState

    /** The same check, under the name the certificate downloads call. */
    fun isWifiConnected(): Boolean = isOnWifi()

    /** Whether the last connection state reported is a metered (mobile) one. */
    fun isRoaming(): Boolean = networkStateLiveData.value is ConnectedWithMeteredState

    /** The last connection state reported, read through [CurrentConnectionState.current]. */
    val connectionState = CurrentConnectionState { networkStateLiveData.value }

    /** Gives the current connection state, or null before the first one is reported. */
    fun interface CurrentConnectionState {
        fun current(): ConnectionState?

        /** The last state reported, read like a LiveData value. */
        val value: ConnectionState? get() = current()
    }

    override fun onCleared() = release()

    /** Ends the subscriptions; a view model that holds others disposes them here too. */
    open fun release() = super.onCleared()

    open fun onConnectionStateChanged(result: ConnectionState) {
        networkStateLiveData.postValue(result)
    }
}
