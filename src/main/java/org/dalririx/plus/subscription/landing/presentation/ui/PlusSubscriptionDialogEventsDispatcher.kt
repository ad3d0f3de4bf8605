package org.dalririx.plus.subscription.landing.presentation.ui

import analytics.AnalyticsDestination
import androidx.core.view.isVisible
import app.plus.ClosePlusScreen
import app.plus.GoToBuySubscription
import app.plus.PlusAction
import app.plus.PlusFaqOpened
import app.plus.PlusScreenShown
import app.plus.RetryPlusLoad
import app.plus.TogglePlusBenefits
import app.plus.subscription.PlusSubscriptionViewModel
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.getViewModel
import routing.ActivityRouter

/** Carries out the Plus landing's events on its dialog. */
object PlusSubscriptionDialogEventsDispatcher {

    fun dispatch(dialog: PlusSubscriptionDialog, action: PlusAction) {
        val viewModel = dialog.getViewModel<PlusSubscriptionViewModel>()
        when (action) {
            // A Plus user has nothing to buy here, and a failed check closes the landing too.
            ClosePlusScreen -> dialog.dismiss()
            is GoToBuySubscription ->
                ActivityRouter(dialog.requireActivity()).openPlusCheckout(action.planId, dialog.navigationOrigin)
            TogglePlusBenefits -> with(dialog.binding.benefitsRow) { isVisible = !isVisible }
            // The plans failed to load: they load again when the user asks.
            RetryPlusLoad -> Snackbar.make(dialog.binding.root, R.string.connection_error, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.commerce_plus_subscription_retry) { viewModel.renderPlans() }
                .show()
            PlusFaqOpened -> viewModel.tracker.analytics.logEvent(AnalyticsDestination, "plus_faq_opened")
            PlusScreenShown -> viewModel.tracker.analytics.logEvent(AnalyticsDestination, "plus_screen_shown")
        }
    }
}
