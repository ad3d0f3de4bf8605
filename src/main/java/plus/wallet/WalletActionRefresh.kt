/*
 * A single shared refresh action with no data; every reference is the same instance.
 */
package plus.wallet

object WalletActionRefresh : WalletAction()
