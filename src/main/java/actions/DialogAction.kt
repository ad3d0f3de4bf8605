package actions

import android.widget.TextView
import org.dalririx.payments.billing.presentation.dialogs.PurchaseDialog

/**
 * Sets up the message of a purchase dialog's error ([kind] 1: not eligible for the purchase): a tap
 * on the message asks the dialog's listener for support.
 */
class DialogAction(private val dialog: PurchaseDialog, private val kind: Int) : (TextView) -> Unit {
    override fun invoke(message: TextView) {
        message.setOnClickListener { dialog.listener?.onSupportRequested() }
    }
}
