package payments.rows

import app.purchase8.MediumType

/** A saved card: its [name], the selected method's [details] and its icon. */
data class SavedPaymentMethodRow(
    override val id: String,
    override val isSelected: Boolean,
    override val type: MediumType,
    val name: String,
    val details: String,
    val iconUrl: String,
) : PaymentMethodRow
