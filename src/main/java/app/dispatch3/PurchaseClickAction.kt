/*
 * Opens the Plus purchase dialog on the button's landing activity with the five values captured at
 * construction, and the click does nothing when the view has no landing activity.
 */
package app.dispatch3

import android.view.View
import org.dalririx.purchase_button.presentation.view.PurchaseButtonView

class PurchaseClickAction(
    private val view: PurchaseButtonView,
    private val courseId: String,
    private val courseName: String,
    private val courseUrl: String,
    private val courseSlug: String,
    private val position: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        view.landingActivity?.showPlusPurchaseDialog(
            plusCreditPrice = position,
            title = courseId,
            cover = courseName,
            currencyPrice = courseUrl,
            plusCurrencyPrice = courseSlug
        )
    }
}
