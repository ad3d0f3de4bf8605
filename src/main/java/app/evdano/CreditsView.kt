package app.evdano

interface CreditsView {

    fun dismissDialog()

    /** Shows the user's credits, where more can be bought. */
    fun showCredits()
    /**
     * Shows a message built from the credits and the redeem code.
     */
    fun showRedeemMessage(credits: Int, redeemCode: String)
}
