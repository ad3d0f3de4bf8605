package app.loading

/**
 * Contract for a screen that can show or hide a loading indicator and retry.
 */
interface LoadingView {
    fun showLoading()

    fun hideLoading()

    fun retry()
}
