package app.purchase.viewmodel

import app.util.supplier.UserPlusRepository.UserPlusStatus

class PlusStatusObserver(
    val viewModel: CoursePurchaseViewModel
) : ua.e_2<Wa.o_2<Boolean, UserPlusStatus>> {

    /**
     * Plus free trialists and non-Plus users with no credits to exchange get the plain price
     * state. Every other case passes the real flags.
     */
    override fun b(plusStatusAndCanExchangeCredits: Wa.o_2<Boolean, UserPlusStatus>) {
        val areCreditsPendingPurchase: Boolean = plusStatusAndCanExchangeCredits.o
        val plusStatus: UserPlusStatus = plusStatusAndCanExchangeCredits.p
        // Credits are exchangeable only when at least one pending credit remains.
        val canExchangeCredits = plusStatus.plusPendingCreditsQuantity > 0
        val viewModel = viewModel
        val isPlusFreeTrialist = plusStatus.isPlusFreeTrialist
        val isPlus = plusStatus.isPlus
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
