package app.dispatch3

import org.dalririx.purchase_button.presentation.view.PurchasePackButtonView

/**
 * The pack button listener's price call under the argument names the pack purchase branch uses:
 * the item id first, then the order id (as the course presentation screen receives them).
 */
internal fun PurchasePackButtonView.PurchasePackButtonListener.onPriceChanged(itemId: String, id: String) =
    onPriceChanged(itemId, id)
