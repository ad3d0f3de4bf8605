/*
 * Handles a purchase button click by branching on the isPurchased flag captured at construction.
 * When it is true, the Plus purchase dialog opens with the click position and course details.
 * Otherwise the landing view model is notified of the Plus click, and then the player view model
 * opens the Plus purchase from the course landing origin.
 */
package app.dispatch3

import android.view.View
import app.content3.NavigationOrigin
import org.dalririx.purchase_button.presentation.view.PurchaseButtonView

class PurchaseConditionalClick(
    private val isPurchased: Boolean,
    private val view: PurchaseButtonView,
    private val courseId: String,
    private val courseName: String,
    private val courseUrl: String,
    private val courseSlug: String,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (isPurchased) {
            view.landingActivity?.showPlusPurchaseDialog(
                clickPosition = position,
                courseId = courseId,
                courseName = courseName,
                courseUrl = courseUrl,
                courseSlug = courseSlug
            )
        } else {
            // With no landing activity, either path does nothing.
            view.landingActivity?.apply {
                landingViewModel.onPlusClicked()
                playerViewModel2.openPlusPurchase(false, NavigationOrigin.COURSE_LANDING)
            }
        }
    }
}
