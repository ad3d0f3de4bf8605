package billing.model

import java.io.Serializable

/**
 * A store purchase as it is handed to validation: the order, its product ([sku]), the store's
 * token and validation data, the result [code], and how many validation [attempts] were made.
 */
data class PurchaseData(
    val orderId: String? = null,
    val sku: String? = null,
    val token: String? = null,
    val validationKey: String? = null,
    val validationData: String? = null,
    val code: Int = 0,
    val attempts: Int = 0
) : Serializable {
    /** The purchased product's id, empty when the purchase names none. */
    fun productId(): String = sku.orEmpty()
}
