package app.error

/** What is told that a request failed: the error [code] and, when there is one, its [message]. */
interface ErrorCallback {
    fun notifyError(code: Int, message: String?)
}
