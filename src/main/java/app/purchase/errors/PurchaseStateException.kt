/*
 * Throwable for purchase state errors, keeping the given message.
 */
package app.purchase.errors

class PurchaseStateException(message: String) : Throwable(message)
