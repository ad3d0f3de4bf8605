package plusstate

/** Where buying a Plus subscription stands, as its screen shows it. */
sealed class PlusPurchaseState {
    /** The subscription was bought. */
    object Completed : PlusPurchaseState()

    /** The purchase failed; [message] tells the user why. */
    data class Error(val message: String) : PlusPurchaseState()
}
