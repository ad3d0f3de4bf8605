/*
 * Pairs the available credit count with where a wallet click originated.
 */
package app.course4

data class WalletClickedParams(
    val availableCredits: Int,
    val origin: WalletOrigin
)
