package core

import app.content3.Result
import app.purchase.viewmodel.SubscriptionViewModel
import app.purchase3.PackEventDismissed
import app.purchase3.PurchasePackCanStartEvent
import app.purchase8.Order
import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes the order created for a pack purchase to the pack button's view model [target]: a created
 * order lets the purchase start, a failed one dismisses it. [kind] is the callback the pack button
 * asks for (2).
 */
class BindingAction(private val target: Any, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        val result = value as Result<*>
        val viewModel = target as SubscriptionViewModel
        // With no chosen pack the success event carries an empty pack id.
        val event = when (result) {
            is Result.Success -> PurchasePackCanStartEvent((result.value as Order).orderId, viewModel.plan?.packId ?: "")
            is Result.Failure -> PackEventDismissed
        }
        viewModel.packEvents.setValue(event)
    }
}
