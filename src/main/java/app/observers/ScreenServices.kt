package app.observers

import billing.BillingManager
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.payments.billing.presentation.dialogs.PurchaseHelpDialog
import org.dalririx.projects.presentation.viewer.views.ProjectActivity
import org.dalririx.selvolia.presentation.view.TaskContentActivity
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import snackbar.SnackBarManager

/** The app's snackbar queue (one Koin single), as the project screen's observers reach it. */
internal val ProjectActivity.snackBarManager: Lazy<SnackBarManager>
    get() = inject()

/** The app's snackbar queue (one Koin single), as the task screen's observers reach it. */
internal val TaskContentActivity.snackBarManager: Lazy<SnackBarManager>
    get() = inject()

/** The app's billing client (one Koin single), which the course landing's purchases go through. */
internal val MiveRoActivity.billingManager: BillingManager
    get() = get()

/** The purchase the help request is about: the product id the dialog was opened with. */
internal val PurchaseHelpDialog.purchaseIdText: String?
    get() = arguments?.getString("product_id")

/** The store's transaction of that purchase: the order id the dialog was opened with. */
internal val PurchaseHelpDialog.transactionIdText: String?
    get() = arguments?.getString("order_id")
