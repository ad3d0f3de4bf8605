/*
 * Billing state that holds an order id and an item id.
 */
package app.billing

data class BillingProcessCanStart (
	val orderId: String,
	val itemId: String
) : BillingProcessState()
