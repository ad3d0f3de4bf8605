package callbacks

import billing.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * Hands the purchases that the store already holds to [manager], as if they had just been updated,
 * so that purchases finished while the app was away are handled too; then asks the store for their
 * products and hands those to the manager's products callback, which checks the stored
 * transactions against them.
 */
class PurchasesQueryListener(private val manager: BillingManager) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        manager.onPurchasesUpdated(billingResult, purchases.toMutableList<Purchase?>())
        val productIds = purchases.flatMap { it.products }.distinct()
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK || productIds.isEmpty()) return
        val products = productIds.map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build()
        }
        manager.billingClient?.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(products).build()) { result, details ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) manager.productsCallback?.onProductsReceived(ArrayList(details))
        }
    }
}
