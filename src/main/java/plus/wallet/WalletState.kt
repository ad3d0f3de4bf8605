/*
 * Sealed root for wallet states, so a when over them must cover each subclass.
 */
package plus.wallet

sealed class WalletState
