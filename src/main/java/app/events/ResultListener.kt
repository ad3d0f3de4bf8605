package app.events

/**
 * Outcome callbacks; only onFailure carries an argument, a message string.
 */
interface ResultListener {
    fun onSuccess()
    fun onFailure(message: String)
    fun onComplete()

    /** Opens the home screen. */
    fun openHome()

    /** Opens the screen that the given link leads to; an empty link opens home. */
    fun openDeepLink(link: String)

    /** Opens the app's store page, to update it. */
    fun openAppUpdate()
}
