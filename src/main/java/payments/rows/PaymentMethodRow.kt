package payments.rows

import app.purchase8.MediumType

/** A row of the payment methods list that stands for one payment method. */
interface PaymentMethodRow {
    val id: String
    val isSelected: Boolean
    val type: MediumType
}
