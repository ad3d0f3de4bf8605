/*
 * A single shared dismiss action with no data; match it with is or identity.
 */
package plus.wallet

object WalletActionDismiss : WalletAction()
