package app.evdano

interface CreditsView {

    fun dismissDialog()
    /**
     * Shows a message built from the credits and the redeem code.
     */
    fun showRedeemMessage(credits: Int, redeemCode: String)
}
