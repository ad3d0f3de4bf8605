package app.dispatch2

import app.subscription.upgrade.ReplacePaymentMethodViewModel

/**
 * The payment's result is in: the replace-payment progress is hidden. This view model keeps no
 * update event of its own, so [fireUpdateEvent] asks for nothing more than the hidden progress.
 */
internal fun ReplacePaymentMethodViewModel.postResult(fireUpdateEvent: Boolean) {
    postResult(loading = false)
}
