/*
 * On each Boolean it finds the first selected plan row in the view model's current plans. It
 * passes that row's plan id to a SubscribeToPlanAction built with the Boolean. Nothing happens
 * when no plans are loaded or no row is selected.
 */
package app.plus.subscription

import app.plus2.PlusSubscriptionPlanRow
import io.reactivex.rxjava3.functions.Consumer

class PlanSelectedObserver constructor(val viewModel: PlusSubscriptionViewModel) : Consumer<Boolean> {

    override fun accept(isSelected: Boolean) {
        val subscribeToPlan = SubscribeToPlanAction(isSelected, viewModel)
        viewModel.plans.value
                ?.renderables
                ?.filterIsInstance<PlusSubscriptionPlanRow>()
                ?.firstOrNull { row ->
                    row.isSelected
                }
                ?.planId
                ?.let(subscribeToPlan)
    }

}
