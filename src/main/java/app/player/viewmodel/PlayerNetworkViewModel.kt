/*
 * Turns connection-state changes from the NetworkMonitor passed to DisposableViewModel into posts
 * on networkStateLiveData. Connected and unknown states are posted at once, and a disconnect is
 * posted only if it still holds ten seconds later.
 */
package app.player.viewmodel

import androidx.lifecycle.viewModelScope
import app.base.DisposableViewModel
import connectivity.NetworkMonitor
import connection.states.ConnectionState
import connection.states.ConnectedWithGoodState
import connection.states.ConnectedWithMeteredState
import connection.states.Disconnected
import connection.states.Failed
import connection.states.Unknown
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerNetworkViewModel(networkChanges: NetworkMonitor) :
        DisposableViewModel(networkChanges) {

    private var lastConnectionState: ConnectionState = Disconnected

    override fun onConnectionStateChanged(result: ConnectionState) {
        // Written for every state before branching, Failed included, so a Failed that arrives
        // within the delay also stops a pending Disconnected post.
        lastConnectionState = result
        when (result) {
            Failed -> Unit
            is ConnectedWithGoodState -> networkStateLiveData.postValue(ConnectedWithGoodState(result.typeName))
            is ConnectedWithMeteredState -> networkStateLiveData.postValue(ConnectedWithGoodState(result.typeName))
            is Disconnected -> viewModelScope.launch(Dispatchers.Main) {
                // Publish the state only if it still holds after the delay
                delay(10000L)
                // A reconnect within the 10000 ms window overwrites lastConnectionState, and the
                // disconnect is then dropped.
                if (lastConnectionState == Disconnected) {
                    // Each disconnect starts its own coroutine. With disconnects at 0 s and 4 s
                    // and no change between them, Disconnected is posted twice, at 10 s and 14 s.
                    networkStateLiveData.postValue(Disconnected)
                }
            }
            Unknown -> networkStateLiveData.postValue(Unknown)
            else -> Unit
        }
    }

    companion object PlayerNetworkViewModelCompanion {}
}
