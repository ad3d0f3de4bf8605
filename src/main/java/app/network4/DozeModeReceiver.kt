/*
 * On each broadcast, reads the device's idle state and the app's battery-optimization exemption
 * fresh, then pushes one ConnectivityHelper snapshot into the monitor's status subject.
 */
package app.network4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import connectivity.ConnectivityHelper

class DozeModeReceiver(val monitor: ReactiveNetworkMonitor) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val packageName = context.packageName
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val isIgnoringOptimizations = pm.isIgnoringBatteryOptimizations(packageName)
        val inDozeMode = pm.isDeviceIdleMode
        val flow = this.monitor.statusFlow
        // In doze mode without a battery-optimization exemption, report a default connectivity state.
        if (inDozeMode && !isIgnoringOptimizations) {
            // The helper built from an empty Builder is published without reading the context, so
            // subscribers see the Builder's default values.
            flow.onNext(ConnectivityHelper(ConnectivityHelper.Builder()))
        } else {
            flow.onNext(ConnectivityHelper.fromContext(context))
        }
    }
}
