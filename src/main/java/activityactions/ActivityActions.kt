package activityactions

import android.view.View
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity

/**
 * Checks again what the landing's purchase button offers, for a user without Plus. [kind] is the
 * landing's branch id (4).
 */
class ActivityAction(private val activity: MiveRoActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.binding.purchaseButton.refreshPurchaseAvailability()
    }
}

/** The toolbar's back arrow: the landing goes back as the back key does. [kind] is its branch id (3). */
class ActivityClickListener(private val activity: MiveRoActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.playerViewModel.goBack()
    }
}
