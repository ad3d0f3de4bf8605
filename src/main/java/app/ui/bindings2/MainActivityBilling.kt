package app.ui.bindings2

import billing.BillingManager
import org.dalririx.presentation.MainActivity

/** The main screen's billing manager, as the purchase-validation observer asks for it. */
fun MainActivity.getBillingManager(): BillingManager = billingManager
