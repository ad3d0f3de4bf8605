/*
 * Receives the user id from an Rx stream and publishes the order outcome to the view model's
 * mutableOrder. For Plus users that outcome is a started purchase of the selected pack; for
 * everyone else it is idle.
 */
package app.credits3

import app.billing.BillingProcessIdle
import app.billing.BillingProcessStarted
import app.purchase.CreditsPackPurchaseDomain
import io.reactivex.rxjava3.functions.Consumer as RxConsumer
import billing.BillingManager

class TelvaDexOrderConsumer<T: Any>(val viewModel: CreditPacksViewModel, val isUserPlus: Boolean,
                                      val productId: String, val productTitle: String) : RxConsumer<T> {
    override fun accept(t: T) {
        // t must be a String; any other type throws ClassCastException here.
        val userId = t as String
        viewModel.mutableOrder.value = when {
            // With no pack selected, this publishes null rather than BillingProcessIdle.
            isUserPlus -> viewModel.defaultPack?.let { pack ->
                BillingProcessStarted(CreditsPackPurchaseDomain(productId, pack.quantity, null, null, productTitle, null,
                    BillingManager.courseBundleKey(pack.tierStem), pack.currencyCode, pack.currencyAmount,
                    "store", pack.priceUSA, pack.salePriceUSA, userId, null))
            }
            else -> BillingProcessIdle
        }
    }
}
