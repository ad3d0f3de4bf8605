package transactions

import app.purchase.PurchaseInfo
import app.purchase2.PurchaseDependencies
import com.android.billingclient.api.ProductDetails
import io.reactivex.rxjava3.functions.Function

/**
 * Keeps the stored purchases whose store product is among [productDetails], the products the store
 * answered for; those are the transactions whose state is then checked against the store. [kind] is
 * the form the app builds (0: the purchases MainActivity checks when its products arrive).
 */
class TransactionMapper(
    val dependencies: PurchaseDependencies,
    val kind: Int,
    val productDetails: List<ProductDetails>
) : Function<List<PurchaseInfo>, List<PurchaseInfo>> {
    override fun apply(purchases: List<PurchaseInfo>): List<PurchaseInfo> {
        val productIds = productDetails.map { it.productId }.toSet()
        return purchases.filter { it.tierId in productIds }
    }
}
