package app.purchase4

import app.purchase.BriraVioPurchaseDomain
import app.purchase.CoursePurchaseDomain
import app.purchase.CreditsPackPurchaseDomain
import app.purchase.PurchaseInfo
import app.purchase.UncompletedPurchaseInfo
import com.android.billingclient.api.Purchase

/** Completes a purchase domain with the data of the store purchase that paid for it. */
class PurchaseMapper {

    fun withPurchase(purchaseDomain: PurchaseInfo, purchase: Purchase): PurchaseInfo = map(purchaseDomain, purchase)

    companion object {

        /**
         * The domain with the purchase's order id, token and time (in seconds), and its product where the domain
         * has none; without a domain (a purchase the app did not start), an uncompleted purchase of that product.
         */
        fun map(purchaseDomain: PurchaseInfo?, purchase: Purchase): PurchaseInfo {
            val token = purchase.purchaseToken
            val orderId = purchase.orderId
            val time = (purchase.purchaseTime / 1000).toInt()
            val product = purchase.products.firstOrNull()
            return when (purchaseDomain) {
                is CoursePurchaseDomain -> purchaseDomain.copy(
                    transactionToken = token, transactionId = orderId, timestamp = time,
                    itemId = purchaseDomain.itemId ?: product,
                )
                is BriraVioPurchaseDomain -> purchaseDomain.copy(
                    transactionToken = token, transactionId = orderId, timestamp = time,
                    itemId = purchaseDomain.itemId ?: product,
                )
                is CreditsPackPurchaseDomain -> purchaseDomain.copy(
                    transactionToken = token, transactionId = orderId, timestamp = time,
                    itemId = purchaseDomain.itemId ?: product,
                )
                is UncompletedPurchaseInfo -> purchaseDomain.copy(
                    transactionToken = token, transactionId = orderId, timestamp = time,
                    itemId = purchaseDomain.itemId ?: product,
                )
                null -> UncompletedPurchaseInfo(
                    tierId = product, transactionToken = token, transactionId = orderId, timestamp = time, itemId = product,
                )
            }
        }
    }
}
