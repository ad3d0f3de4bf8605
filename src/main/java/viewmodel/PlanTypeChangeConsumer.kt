package viewmodel

import app.plus.ClosePlusScreen
import app.plus.subscription.PlusSubscriptionViewModel
import app.plus2.PlusSubscriptionPlanRow
import io.reactivex.rxjava3.functions.Consumer

/**
 * The subscribe button's outcome, once it is known whether the user already has a Plus subscription: a
 * subscriber's landing closes; anyone else buys the selected plan.
 */
class PlanTypeChangeConsumer(private val viewModel: PlusSubscriptionViewModel) : Consumer<Boolean> {
    override fun accept(hasActiveSubscription: Boolean) {
        if (hasActiveSubscription) {
            viewModel.mutableEvents.setValue(ClosePlusScreen)
            return
        }
        val selectedPlan = viewModel.plans.value?.items
            ?.filterIsInstance<PlusSubscriptionPlanRow>()
            ?.firstOrNull { it.isSelected }
            ?: return
        viewModel.buyPlan(selectedPlan.planId)
    }
}
