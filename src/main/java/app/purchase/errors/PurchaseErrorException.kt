/*
 * Throwable for purchase errors, passing its message to Throwable.
 */
package app.purchase.errors

class PurchaseErrorException(message: String) : Throwable(message)
