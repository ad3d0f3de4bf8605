/*
 * Defines a PurchaseViewState that carries a title and a price, both as strings.
 */
package app.action

data class GoToSupport(val title: String, val price: String) : PurchaseViewState()
