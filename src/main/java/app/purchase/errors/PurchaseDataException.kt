/*
 * Purchase data error whose data-class equality compares only its message.
 */
package app.purchase.errors

data class PurchaseDataException(override val message: String): Throwable()
