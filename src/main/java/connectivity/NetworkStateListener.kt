/*
 * Turns each ConnectivityInfo from the monitor's pipeline into a ConnectionState pushed to the
 * monitor's subject: connected becomes metered or good with the type name, and disconnected
 * becomes Unknown.
 */
package connectivity

import android.net.NetworkInfo
import connection.states.ConnectedWithGoodState
import connection.states.ConnectedWithMeteredState
import connection.states.Unknown
import connectivity.ConnectivityHelper as ConnectivityInfo
import io.reactivex.rxjava3.functions.Consumer as ItemConsumer

class NetworkStateListener(val monitor: ConnectivityMonitor) : ItemConsumer<ConnectivityInfo> {
    override fun accept(connectivity: ConnectivityInfo) {
        when (connectivity.state()) {
            NetworkInfo.State.CONNECTED -> {
                val connectionType = connectivity.typeName()
                // Asks the monitor's injected manager about the active network, not about the
                // network this info describes.
                val isMetered = monitor.connectivityManager.isActiveNetworkMetered
                if (isMetered) {
                    monitor.state?.onNext(
                        ConnectedWithMeteredState(connectionType))
                } else {
                    monitor.state?.onNext(
                        ConnectedWithGoodState(connectionType)) }
            }

            // Any other state emits nothing, so the subject keeps its previous value.
            NetworkInfo.State.DISCONNECTED -> {
                monitor.state?.onNext(Unknown)
            }

            else -> {}
        }
    }
}
