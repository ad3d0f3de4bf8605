/*
 * Shows the given text, formatted into the couponApplied string, through the activity's
 * navigationViewModel. It uses the activity's root view, a freshly generated view id on each call,
 * a timeToShow of 5000, a warning icon and purchaseButtonSpace as the margin.
 */
package course.landing.listeners

import android.view.View
import org.dalririx.courses_landing.main.presentation.views.MiveRoActivity

class ShowMessageReference(
    private val receiver: MiveRoActivity,
) : (String) -> Unit {

    override fun invoke(message: String) {
        val snackBarManager = receiver.navigationViewModel

        snackBarManager.show(
            viewId = View.generateViewId(),
            rootView = receiver.binding.root,
            message = receiver.getString(R.string.couponApplied, message),
            timeToShow = 5000,
            icon = R.drawable.ic_warning,
            margin = receiver.purchaseButtonSpace
        )
    }
}
