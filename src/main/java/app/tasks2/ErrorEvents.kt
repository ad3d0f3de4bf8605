package app.tasks2

/** Errors reported to one listener through a dispatcher. */
class ErrorEvents {

    /** Hands the errors to [listener]. */
    class Dispatcher(val listener: Listener)

    fun interface Listener {
        fun onError(error: Exception)
    }
}
