package payments.rows

import app.purchase8.MediumType

/** A PayPal account: its [name], the selected method's [details] and its icon. */
data class PaypalPaymentMethodRow(
    override val id: String,
    override val isSelected: Boolean,
    override val type: MediumType,
    val name: String,
    val details: String,
    val iconUrl: String,
) : PaymentMethodRow
