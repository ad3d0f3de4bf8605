/*
 * A single shared idle state with no data; every reference is the same instance.
 */
package plus.wallet

object WalletStateIdle : WalletState()
