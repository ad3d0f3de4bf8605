/*
 * One completion variant: token and nonce strings default to null, mediumType is required.
 */
package app.purchase9

import app.purchase8.MediumType

sealed class PurchaseCompletion {
    data class CompletePurchase(
        val paymentMethodToken: String? = null,
        val paymentMethodNonce: String? = null,
        val mediumType: MediumType,
    ) : PurchaseCompletion()
}
