/*
 * Row carrying a payment error message under the fixed key DEFAULT. Its content hash is derived
 * from the message alone.
 */
package app.purchases.ui

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaymentMethodErrorRow(val errorMessage: String): Labeled {
    override val key: String
        get() = "DEFAULT"
    override val id: Int
        get() = R.layout.dialog_delete_reply
    override val contentHash: Int
        get() = errorMessage.hashCode()
}
