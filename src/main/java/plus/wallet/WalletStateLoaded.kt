/*
 * A single shared loaded state; it carries no loaded content itself.
 */
package plus.wallet

object WalletStateLoaded : WalletState()
