/*
 * Sealed root for wallet actions, so a when over its subclasses must be exhaustive.
 */
package plus.wallet

sealed class WalletAction
