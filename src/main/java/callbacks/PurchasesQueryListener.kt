package callbacks

import billing.BillingManager
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

/**
 * Hands the purchases that the store already holds to [manager], as if they had just been updated,
 * so that purchases finished while the app was away are handled too.
 */
class PurchasesQueryListener(private val manager: BillingManager) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        manager.onPurchasesUpdated(billingResult, purchases.toMutableList<Purchase?>())
    }
}
