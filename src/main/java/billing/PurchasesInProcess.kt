/*
 * Holds purchases awaiting store results, keyed by product id.
 */
package billing

import app.purchase.PurchaseInfo

class PurchasesInProcess {

    val purchasesByKey = HashMap<String, PurchaseInfo>()
}
