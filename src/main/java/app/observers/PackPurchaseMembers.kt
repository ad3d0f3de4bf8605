package app.observers

import alsalor.AlsalorBundleViewModel
import app.course.model.FullBriraVio
import app.course.model.PackPrice
import app.tracking5.TrackerHolder
import app.tracking9.EventTracker
import app.util.supplier.UserPlusRepository
import billing.BillingManager
import org.dalririx.courses_core.domain.entities.Price
import org.dalririx.courses_landing.alsalor.presentation.views.AlsalorBundlePurchaseDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/*
 * The bundle (Alsalor pack) purchase's members under the names the pack purchase events of
 * UiEventObserver read them by.
 */

/** The pack the dialog was opened for, read from its arguments on first use. */
val AlsalorBundlePurchaseDialog.fullBriraVio: Lazy<FullBriraVio?>
    get() = lazy { arguments?.get("FULL_COURSE_PACK") as FullBriraVio? }

/** The dialog's pack view model: the one Koin keeps for the dialog, the same its own delegate holds. */
val AlsalorBundlePurchaseDialog.packViewModel: Lazy<AlsalorBundleViewModel>
    get() = viewModel<AlsalorBundleViewModel>()

/** The purchase the dialog was opened for, as its arguments hold it. */
@Suppress("DEPRECATION")
fun AlsalorBundlePurchaseDialog.getPurchaseDomain(): Any? = arguments?.get("PURCHASE_DOMAIN")

/** Whether the store's billing client is connected, so a purchase can be started with it. */
fun BillingManager.isAuthenticated(): Boolean = isBillingReady()

/** The user's name lookup that a bundle purchase starts from. */
val AlsalorBundleViewModel.userUseCase: UserPlusRepository get() = getUser

/** The bundle purchase's tracking. */
val AlsalorBundleViewModel.tracker: TrackerHolder get() = alsalorBundleTracking

/** The analytics events tracker that the holder wraps. */
val TrackerHolder.analytics: EventTracker get() = tracker

/** The pack's id, as the payment tracking sends it. */
val FullBriraVio.packId: String get() = id

/** The pack as one item on sale: its price. */
val FullBriraVio.packItem: PackPrice get() = packPrice

/** The price the pack is sold at: its final tier. */
val PackPrice.price: Price get() = finalTierPrice
