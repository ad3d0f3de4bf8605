/*
 * Feeds network changes into the owner's status subject: onAvailable and onLost both ignore the
 * Network argument and publish a fresh ConnectivityHelper read from the host context.
 */
package app.network4

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import connectivity.ConnectivityHelper

class NetworkStateCallback(
    val owner: ReactiveNetworkMonitor,
    val host: Context
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        val hlpr = ConnectivityHelper.fromContext(this.host)
        owner.statusFlow.onNext(hlpr)
    }

    override fun onLost(network: Network) {
        owner.statusFlow.onNext(ConnectivityHelper.fromContext(host))
    }
}
