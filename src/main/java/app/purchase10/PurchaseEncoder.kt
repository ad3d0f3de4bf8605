/*
 * Turns one purchase into an encoded string by building a JSON object of order id, package name,
 * product id and purchase token with Gson, then passing that text through StringEncoder.
 */
package app.purchase10

import com.google.gson.Gson
import encoding.StringEncoder

class PurchaseEncoder(
    private val packageName: String,
    private val encoder: StringEncoder,
    private val gson: Gson
) {
    fun buildEncodedPurchase(orderId: String?, sku: String?, purchaseToken: String?): String {
        // The sku argument is written under the key productId, and packageName comes from the
        // constructor rather than the call.
        val dto = mapOf(
            "orderId" to orderId,
            "packageName" to packageName,
            "productId" to sku,
            "purchaseToken" to purchaseToken
        )
        val json = gson.toJson(dto)
        return encoder.encode(json)
    }
}
