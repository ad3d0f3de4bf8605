package app.screens

import T8.f_2
import android.view.View
import k9.a_2
import org.dalririx.payments.billing.presentation.dialogs.PurchaseDialog
import y9.b_2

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
                val arg = p1 as f_2
                val settings = source as a_2
                arg.h = settings.b
                arg.i = settings.c
                arg.j = settings.d
                // l is always set to false, whatever the settings hold.
                arg.l = false
                arg.e = settings.f
                arg.m = settings.k
                arg.n = settings.l
                // For any kind other than 0, callback must be a b_2, not a function type.
                arg.p = callback as b_2
            }
        }
    }
}
