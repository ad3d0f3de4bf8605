/*
 * Empty abstract supertype for purchase-help events, including the idle and done singletons.
 */
package app.purchase6

abstract class PurchaseHelpEventBase
