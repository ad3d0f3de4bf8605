/*
 * Sealed base that PurchaseState extends; when over its cases can be exhaustive.
 */
package app.purchase3

public sealed class PurchaseStateBase
