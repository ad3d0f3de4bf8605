package app.dorvonor

/**
 * Receives a tap on the action row under a course's projects, which asks the user to create the
 * final project on the website.
 */
interface ActionListener {
    fun onRetry()
}
