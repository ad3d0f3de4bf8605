/*
 * Takes the zipped credits-pending flag and Plus status from the course purchase view model and
 * turns them into the three flags of updatePriceState.
 */
package app.purchase.viewmodel

import app.util.supplier.UserPlusRepository.UserPlusStatus
import io.reactivex.rxjava3.functions.Consumer

class PlusStatusObserver(
    val viewModel: CoursePurchaseViewModel
) : Consumer<Pair<Boolean, UserPlusStatus>> {

    override fun accept(plusStatusAndCanExchangeCredits: Pair<Boolean, UserPlusStatus>) {
        val areCreditsPendingPurchase: Boolean = plusStatusAndCanExchangeCredits.first
        val plusStatus: UserPlusStatus = plusStatusAndCanExchangeCredits.second
        val canExchangeCredits = plusStatus.plusPendingCreditsQuantity > 0
        val viewModel = viewModel
        val isPlusFreeTrialist = plusStatus.isPlusFreeTrialist
        val isPlus = plusStatus.isPlus
        // A Plus free trialist with no credits (quantity 0) is priced as a non-Plus user: all
        // three flags false, giving the discount state.
        if (isPlus && isPlusFreeTrialist && !canExchangeCredits) {
            viewModel.updatePriceState(false, false, false)
        } else if (isPlus && isPlusFreeTrialist && canExchangeCredits) {
            viewModel.updatePriceState(isPlus, canExchangeCredits, areCreditsPendingPurchase)
        } else if (!isPlus && !canExchangeCredits) {
            viewModel.updatePriceState(false, false, false)
        } else {
            viewModel.updatePriceState(isPlus, canExchangeCredits, areCreditsPendingPurchase)
        }
    }
}
