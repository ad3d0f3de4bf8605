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

/**
 * Shows what the landing's view model asks for, as the landing's branch [kind] (5) of
 * [app.observers.DispatchLambda] does: the purchase button again, or the dismissed dialog's alert.
 */
class LandingEventHandler(private val landing: MiveRoActivity, private val kind: Int) : (CourseBaseState) -> Unit {
    override fun invoke(value: CourseBaseState) {
        app.observers.DispatchLambda(landing, kind).invoke(value)
    }
}

/**
 * Opens what the landing's purchase area asks for, as the landing's branch [kind] (5) of
 * [app.observers.ViewActionHandler] does: the purchased course's player, the purchase help, the
 * bundle purchase, or the purchase button back from its loading state.
 */
class DialogEventHandler(private val landing: MiveRoActivity, private val kind: Int) : (PurchaseViewState?) -> Unit {
    override fun invoke(value: PurchaseViewState?) {
        app.observers.ViewActionHandler(landing, kind).invoke(value)
    }
}

/**
 * Runs what the landing's purchases ask for, as the landing's branch [kind] (5) of
 * [app.observers.EventHandler] does: a started purchase goes to the store's purchase flow; an order
 * that could not be made shows the error.
 */
class EventsHandler(private val landing: MiveRoActivity, private val kind: Int) : (PurchaseEvent) -> Unit {
    override fun invoke(value: PurchaseEvent) {
        app.observers.EventHandler(landing, kind).invoke(value)
    }
}
