/*
 * Sealed root for purchase view states, such as the PurchaseHidden singleton.
 */
package app.action

sealed class PurchaseViewState
