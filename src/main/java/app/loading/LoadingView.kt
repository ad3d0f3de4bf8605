package app.loading

/**
 * Contract for a screen that can show or hide a loading indicator and retry.
 */
interface LoadingView {
    fun showLoading()

    fun hideLoading()

    fun retry()

    /** A purchase failed: the indicator goes away. */
    fun onPurchaseFailed() = hideLoading()

    /** A purchase was validated: the indicator goes away. */
    fun onPurchaseValidated() = hideLoading()
}
