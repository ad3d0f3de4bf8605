/*
 * Sealed root for purchase events; StartPurchase is one subclass.
 */
package app.action

sealed class PurchaseEvent
