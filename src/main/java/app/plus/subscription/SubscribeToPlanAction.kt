/*
 * Runs for a chosen plan id. When subscribe is true it starts buyPlan. Otherwise it saves the plan
 * as pending on the IO scheduler and then runs DelegatingAction built on the view model. In both
 * cases it tracks payment_process_started with the plan's price, plan type and source, but only if
 * the plan is found among the loaded raw plans.
 */
package app.plus.subscription

import app.course4.TrackingSource
import app.misc.DelegatingAction
import app.payment.analytics.PlanTypeMapper
import analytics5.PurchaseEventFactory
import cd.RxUtils
import analytics.AnalyticsEvents
import kotlin.math.floor
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver

class SubscribeToPlanAction constructor(
        val subscribe: Boolean,
        val viewModel: PlusSubscriptionViewModel
) : (String) -> Unit {

    override fun invoke(planId: String) {
        if (subscribe) {
            viewModel.buyPlan(planId)
        } else {
            // This observer runs the DelegatingAction when the save completes.
            val observer = CallbackCompletableObserver(Functions.ON_ERROR_MISSING, DelegatingAction(viewModel))
            // onErrorComplete turns a failed save into completion, so the DelegatingAction runs
            // even when saving fails.
            RxUtils.runOnIo(viewModel.savePendingSubscriptionToBuy.repository.savePendingPlan(planId))
                    .onErrorComplete()
                    .subscribe(observer)
            // Registering the observer lets it be disposed with the view model's other
            // subscriptions.
            viewModel.disposables.add(observer)
        }
        // Runs after either branch. If raw plans are not loaded, or none has this id, nothing is
        // tracked.
        viewModel.mutableRawPlans.value
            ?.find { h -> h.planId == planId }
            ?.let { h ->
                // Price truncated to two decimals
                var multiplier = 1.0
                // After two rounds, multiplier is 100.
                repeat(2) { multiplier *= 10 }
                // For example, 9.999 becomes 999.9, floors to 999, and divides back to 9.99.
                val price = floor(h.salePrice.toDouble() * multiplier) / multiplier

                // The tracking source is always COURSE_LANDING, whichever screen triggered the
                // purchase.
                viewModel.plusLandingTracking.tracker.track(
                    AnalyticsEvents,
                    "payment_process_started",
                    *PurchaseEventFactory.buildPaymentProperties(
                        h.planId,
                        price,
                        PlanTypeMapper.toTrackingValue(h.planType),
                        TrackingSource.COURSE_LANDING.toTrackingValue()
                    )
                )
            }
    }
}
