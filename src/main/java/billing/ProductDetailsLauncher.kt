/*
 * Receives the product-details answer for launchPurchaseFlow and opens the store's purchase
 * screen. On OK, each returned product id is mapped to the purchase being bought in
 * purchasesInProcess; onPurchaseUpdated in the manager later reads that map to match the store's
 * results. The details are then wrapped into flow parameters, and the flow is launched on the
 * activity if it is still alive.
 */
package billing

import android.app.Activity
import android.util.Log
import app.purchase.PurchaseInfo
import com.android.billingclient.api.BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import java.lang.ref.WeakReference

class ProductDetailsLauncher(
    private val manager: BillingManager,
    private val purchaseDomain: PurchaseInfo,
    private val activityRef: WeakReference<Activity>,
) : ProductDetailsResponseListener {

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails?>,
    ) {
        val billingResponseCode = billingResult.responseCode
        // On success, store current purchase in memory to handle callback (i.e.: successful or fail)
        if (billingResponseCode == OK)
            for (productDetail in productDetailsList)
                // A product already in the map is overwritten, so the latest attempt for that
                // product wins.
                manager.purchasesInProcess.purchasesByKey[productDetail!!.productId] = purchaseDomain

        // Product details query doesn't handle a failed response, skip if not OK or ALREADY_OWNED
        if (billingResponseCode != OK && billingResponseCode != ITEM_ALREADY_OWNED) return

        val productDetailsParamsList = mutableListOf<ProductDetailsParams>()
        for (productDetails in productDetailsList) {
            val productDetailsParams = ProductDetailsParams
                .newBuilder()
                .setProductDetails(productDetails!!)
                .build()
            productDetailsParamsList += productDetailsParams
        }
        // The flow is still launched with an empty product list after this log.
        if (productDetailsParamsList.isEmpty())
            Log.e(BillingManager::class.java.simpleName, "=> queryProductDetailsAsync: empty ProductDetails found. Are you doing QA to In-App Purchases? You shouldn't use the debug variant for this. Use the purchase variant instead.")

        val billingFlowParams = BillingFlowParams
            .newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // Requires Activity context for in-app purchases
        val activity = activityRef.get() ?: return
        manager.billingClient?.launchBillingFlow(activity, billingFlowParams)
    }
}
