/*
 * Data-free singleton case of PurchaseStateBase; every reference shares one instance.
 */
package app.purchase3

object PurchaseState : PurchaseStateBase()
