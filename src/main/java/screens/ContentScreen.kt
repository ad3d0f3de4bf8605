package screens

/** A screen that shows loaded content, or an error when the content could not be loaded. */
interface ContentScreen {
    fun showError()
}
