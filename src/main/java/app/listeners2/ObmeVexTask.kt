/*
 * Runnable that either drives a MotionLayout to its end state or classifies the active network and
 * publishes a connection state. The network path reads the metered flag and cellular subtype from
 * the ConnectivityManager, reduces the subtype to a fast-cellular yes/no, then pushes
 * Disconnected, ConnectedWithMeteredState or ConnectedWithGoodState into the monitor's state
 * holder. Nothing is pushed while the held value is Unknown.
 */
package app.listeners2

import android.telephony.TelephonyManager
import androidx.constraintlayout.motion.widget.MotionLayout
import connection.states.ConnectedWithGoodState
import connection.states.ConnectedWithMeteredState
import connection.states.ConnectionState
import connection.states.Disconnected
import connection.states.Unknown
import connectivity.ConnectivityMonitor
import org.dalririx.player.obmevex.presentation.view.NextLessonObmeVexView

/**
 * Serves two jobs chosen by kind: 0 expects owner to be a NextLessonObmeVexView, any other
 * value a ConnectivityMonitor. A mismatched owner throws ClassCastException in run.
 */
internal class ObmeVexTask(private val owner: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val target = owner as NextLessonObmeVexView
                (target.binding.motionLayout as MotionLayout).transitionToEnd()
            }
            else -> {
                val target = owner as ConnectivityMonitor
                val networkCapabilities = target.connectivityManager
                val isMeteredNetwork = networkCapabilities.isActiveNetworkMetered
                // A listed subtype gives true. An unlisted subtype, or no active network at all
                // (null subtype), falls to null and then to false via the elvis.
                val detailedConnectionType = when (networkCapabilities.activeNetworkInfo?.subtype) {
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_LTE,
                    TelephonyManager.NETWORK_TYPE_EHRPD,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_TD_SCDMA,
                    TelephonyManager.NETWORK_TYPE_NR -> true
                    else -> null
                } ?: false
                val actionHandler = target.state

                // Latest held state, or null once the holder has completed or failed
                val currentConnectionState = if (actionHandler != null) {
                    val value = actionHandler.value
                    value as ConnectionState?
                } else {
                    null
                }
                // A null holder or null value still passes this check; with a null holder the safe
                // calls below do nothing.
                if (currentConnectionState != Unknown) {
                    // Metered on an unlisted subtype such as EDGE gives Disconnected, and metered
                    // on LTE gives the metered state. Any unmetered network gives the good state,
                    // whatever its subtype.
                    if (isMeteredNetwork && !detailedConnectionType) {
                        actionHandler?.onNext(Disconnected)
                    } else if (isMeteredNetwork && detailedConnectionType) {
                        // The type name falls back to an empty string when there is no active
                        // network info.
                        actionHandler?.onNext(ConnectedWithMeteredState(networkCapabilities.activeNetworkInfo?.typeName ?: ""))
                    } else {
                        actionHandler?.onNext(ConnectedWithGoodState(networkCapabilities.activeNetworkInfo?.typeName ?: ""))
                    }
                }
            }
        }
    }
}
