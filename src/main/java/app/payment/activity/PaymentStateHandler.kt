/*
 * Turns each purchase result into a screen response. A cancel shows a non-cancelable dialog, a
 * success closes the payment activity, and either failure kind shows an alert. Because the handler
 * is itself a function type, it can be passed anywhere a (PurchaseResult) -> Unit is expected.
 */
package app.payment.activity

import app.callbacks2.ActionLambda
import app.purchase9.PurchaseResult
import app.ui.showAlertDialog
import org.dalririx.components.dialogs.MultipleOptionDialog
import org.dalririx.plus.subscription.payment.presentation.ui.PaymentMainActivity

class PaymentStateHandler(
  private val activity: PaymentMainActivity
) : (PurchaseResult) -> Unit {

  override fun invoke(
    result: PurchaseResult
  ) {
    when (result) {
      is PurchaseResult.Cancelled -> {
        val dialog = MultipleOptionDialog.Builder()
            .setTitle(R.string.purchase_attempt_result_cancel_title)
            .setMessage(R.string.purchase_attempt_result_cancel_message)
            .setNegativeButton(R.string.ok)
            .setCancelable(false)
            .build()

        // This is set on the built dialog too, not only through the builder, so the user has to
        // press the button to leave it.
        dialog.isCancelable = false

        dialog.setListeners(ActionLambda(dialog, 3, activity))

        dialog.show(
            activity.supportFragmentManager, "PaymentMainActivity"
        )
      }

      // The Plus subscription is paid: the payment screen is done.
      is PurchaseResult.Success -> activity.finish()

      is PurchaseResult.Failure -> {
        // A throwable with no message falls back to the generic unknown error text.
        activity.showAlertDialog(
            title = activity.getString(R.string.purchase_attempt_result_failure_title),
            content = result.throwable.message ?: activity.getString(R.string.unknown_error),
            positiveText = activity.getString(R.string.ok)
        )
      }

      is PurchaseResult.PurchaseFailed -> {
        activity.showAlertDialog(
            title = activity.getString(R.string.purchase_attempt_result_failure_title),
            content = result.errorMessage,
            positiveText = activity.getString(R.string.ok)
        )
      }
    }
  }
}
