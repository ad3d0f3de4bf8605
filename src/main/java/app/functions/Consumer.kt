package app.functions

/**
 * A receiver of one result, as the shared callback adapter (app.payment.CallbackAdapter) takes a
 * lesson-download request's outcome.
 */
interface Consumer {
    fun onResult(o: Any?)
}
