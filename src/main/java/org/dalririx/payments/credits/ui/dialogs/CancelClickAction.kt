/*
 * Click handler that calls onRetryRequested on the dialog's listener, doing nothing when no
 * listener is set.
 */
package org.dalririx.payments.credits.ui.dialogs

class CancelClickAction(val dialog: PurchaseCreditsDialog) : () -> Unit {
  override fun invoke() {
    dialog.listener?.onRetryRequested()
  }
}
