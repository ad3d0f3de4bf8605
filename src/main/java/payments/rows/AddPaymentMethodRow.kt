package payments.rows

/** The last row of the payment methods list: adds a new method. */
object AddPaymentMethodRow
