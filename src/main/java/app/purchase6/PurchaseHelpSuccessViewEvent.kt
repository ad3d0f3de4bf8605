/*
 * Purchase-help success event holding an email string. It compares by value.
 */
package app.purchase6

data class PurchaseHelpSuccessViewEvent(val email: String) : PurchaseHelpEventBase()
