package network.hooks

import app.network4.ReactiveNetworkMonitor
import connectivity.ConnectivityHelper
import io.reactivex.rxjava3.functions.Consumer

/**
 * Runs after each connectivity item has gone downstream and keeps it as the monitor's last
 * known connectivity. [kind] names this step among the monitor's callbacks.
 */
class MonitorStep(private val monitor: ReactiveNetworkMonitor, val kind: Int) : Consumer<ConnectivityHelper> {
    override fun accept(connectivity: ConnectivityHelper) {
        monitor.connectivityHelper = connectivity
    }
}
