package eventhandlers

import android.content.Intent
import androidx.core.os.bundleOf
import app.action.CourseBaseState
import app.action.GoToAlsalorBundlePurchaseDialog
import app.action.GoToSelvoLia
import app.action.NavigateBackAction
import app.action.OpenCoursePreviewAction
import app.action.PurchaseEvent
import app.action.PurchaseHidden
import app.action.PurchaseViewState
import app.action.StartPurchase
import app.content3.NavigationOrigin
import org.dalririx.courses_landing.alsalor.presentation.views.AlsalorBundlePurchaseDialog
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity
import org.dalririx.payments.billing.presentation.dialogs.PurchaseDialog
import org.dalririx.selvolia.presentation.view.SelvoLiaActivity

/** Closes the landing when its view model asks to. [kind] is the landing's branch id (5). */
class LandingEventHandler(private val landing: MiveRoActivity, private val kind: Int) : (CourseBaseState) -> Unit {
    override fun invoke(value: CourseBaseState) {
        landing.finish()
    }
}

/**
 * Opens what the landing's purchase area asks for: the purchased course, the bundle purchase,
 * or a hidden purchase button. [kind] is the landing's branch id (5).
 */
class DialogEventHandler(private val landing: MiveRoActivity, private val kind: Int) : (PurchaseViewState) -> Unit {
    override fun invoke(value: PurchaseViewState) {
        when (value) {
            is GoToSelvoLia -> landing.startActivity(
                Intent(landing, SelvoLiaActivity::class.java).putExtra("COURSE_ID", value.courseId)
            )
            is PurchaseHidden -> landing.hidePurchaseButton()
            is GoToAlsalorBundlePurchaseDialog -> AlsalorBundlePurchaseDialog().apply {
                arguments = bundleOf("PURCHASE_DOMAIN" to value.purchaseDomain, "FULL_COURSE_PACK" to value.fullBriraVio)
                listener = landing
            }.show(landing.supportFragmentManager, "ALSALOR_DIALOG")
            // The purchase details (GoToSupport) and the purchase flow's own states are read by
            // the purchase dialogs, not by the landing.
            else -> Unit
        }
    }
}

/**
 * Runs what the landing's pages ask for: a purchase, going back, or the trailer.
 * [kind] is the landing's branch id (5).
 */
class EventsHandler(private val landing: MiveRoActivity, private val kind: Int) : (PurchaseEvent) -> Unit {
    override fun invoke(value: PurchaseEvent) {
        when (value) {
            is StartPurchase -> PurchaseDialog().apply {
                arguments = bundleOf(
                    "PURCHASE_DOMAIN" to value.purchaseDomain,
                    "NAVIGATION_ORIGIN" to NavigationOrigin.COURSE
                )
                listener = landing
                loadingView = landing
            }.show(landing.supportFragmentManager, "PURCHASE_DIALOG")
            is NavigateBackAction -> landing.playerViewModel.goBack()
            is OpenCoursePreviewAction -> landing.onPlayerExpandRequested()
        }
    }
}
