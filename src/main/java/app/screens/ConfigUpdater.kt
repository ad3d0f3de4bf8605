package app.screens

import com.segment.analytics.kotlin.core.Configuration
import android.view.View
import io.customer.datapipelines.config.DataPipelinesModuleConfig
import org.dalririx.payments.billing.presentation.dialogs.PurchaseDialog

// kind 0 closes the purchase dialog and runs the callback; any other kind copies settings onto the config.
class ConfigUpdater(private val source: Any, private val callback: Function<*>, private val kind: Int) :
    (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The casts throw ClassCastException if kind does not match the argument types.
                val dialog = source as PurchaseDialog
                val arg = p1 as View
                // The dialog is dismissed before the callback runs.
                dialog.dismiss()
                val callback = callback as () -> Unit
                callback.invoke()
            }

            else -> {
                val arg = p1 as Configuration
                val settings = source as DataPipelinesModuleConfig
                arg.flushAt = settings.flushAt
                arg.flushInterval = settings.flushInterval
                arg.flushPolicies = settings.flushPolicies
                // autoAddSegmentDestination is always set to false, whatever the settings hold.
                arg.autoAddSegmentDestination = false
                arg.trackApplicationLifecycleEvents = settings.trackApplicationLifecycleEvents
                arg.apiHost = settings.apiHost
                arg.cdnHost = settings.cdnHost
                // For any kind other than 0, callback must be the error handler, a (Throwable) -> Unit.
                arg.errorHandler = callback as (Throwable) -> Unit
            }
        }
    }
}
