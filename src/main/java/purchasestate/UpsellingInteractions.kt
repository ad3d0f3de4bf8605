package purchasestate

/** What the course purchase button asks its screen to do. */
sealed class UpsellingInteractions {
    /** The discount countdown ran out: the screen reloads the course's price. */
    object OnCountdownFinished : UpsellingInteractions()

    /** The course is offered for Plus credits: the screen shows the offer with these prices. */
    data class OpenPlusPurchase(
        val plusCreditPrice: Int,
        val title: String,
        val cover: String,
        val currencyPrice: String,
        val plusCurrencyPrice: String
    ) : UpsellingInteractions()
}
