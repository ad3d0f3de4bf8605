package app.events

/**
 * Outcome callbacks; only onFailure carries an argument, a message string.
 */
internal interface ResultListener {
    fun onSuccess()
    fun onFailure(message: String)
    fun onComplete()
}
