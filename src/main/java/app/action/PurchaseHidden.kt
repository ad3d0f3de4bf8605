/*
 * Fieldless singleton purchase view state, so every use shares one instance.
 */
package app.action

object PurchaseHidden : PurchaseViewState()
