package network.mappers

import android.net.NetworkInfo
import app.network4.ReactiveNetworkMonitor
import connectivity.ConnectivityHelper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

/**
 * Emits each new connectivity; when a connected network of one type is lost while another type
 * takes over, the last connected snapshot follows it, so that listeners still see a connection.
 * [kind] names this step among the monitor's callbacks.
 */
class MonitorMapper(private val monitor: ReactiveNetworkMonitor, val kind: Int) :
    Function<ConnectivityHelper, Publisher<ConnectivityHelper>> {
    override fun apply(current: ConnectivityHelper): Publisher<ConnectivityHelper> {
        val last = monitor.connectivityHelper
        val typeChanged = last.type() != current.type()
        val wasConnected = last.state() == NetworkInfo.State.CONNECTED
        val isDisconnected = current.state() == NetworkInfo.State.DISCONNECTED
        val isNotIdle = current.detailedState() != NetworkInfo.DetailedState.IDLE
        return if (typeChanged && wasConnected && isDisconnected && isNotIdle) {
            Flowable.fromArray(current, last)
        } else {
            Flowable.just(current)
        }
    }
}
