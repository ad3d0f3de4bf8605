package redeemstate

/** Where redeeming a code stands. */
sealed class RedeemState

/** The code is being redeemed. */
object RedeemLoading : RedeemState()
