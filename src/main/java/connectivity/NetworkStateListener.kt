package connectivity

import android.net.NetworkInfo
import connection.states.ConnectedWithGoodState
import connection.states.ConnectedWithMeteredState
import connection.states.Unknown
import network.status.ConnectivityInfo
import reactive.callbacks.ItemConsumer

class NetworkStateListener(val monitor: ConnectivityMonitor) : ItemConsumer<ConnectivityInfo> {
    override fun accept(connectivity: ConnectivityInfo) {
        // Only CONNECTED and DISCONNECTED update state. Other states keep the last emitted value.
        when (connectivity.state()) {
            NetworkInfo.State.CONNECTED -> {
                val connectionType = connectivity.typeName()
                // Metering is read from the active network when the item arrives, not from the
                // connectivity item.
                val isMetered = monitor.connectivityManager.isActiveNetworkMetered
                if (isMetered) {
                    monitor.state?.emit(
                        ConnectedWithMeteredState(connectionType))
                } else {
                    monitor.state?.emit(
                        ConnectedWithGoodState(connectionType)) }
            }

            NetworkInfo.State.DISCONNECTED -> {
                monitor.state?.emit(Unknown)
            }

            else -> {}
        }
    }
}
