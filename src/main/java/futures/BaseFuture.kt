package futures

/**
 * A future whose state is kept in [value]: null while pending, then its result, or [CancelledState] once it was
 * cancelled.
 */
open class BaseFuture<V> {
    @Volatile
    var value: Any? = null

    /** Cancels the pending future; returns false when it was already done. */
    @Synchronized
    fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        if (value != null) return false
        value = CancelledState(mayInterruptIfRunning)
        return true
    }

    /** Completes the pending future with [result]; returns false when it was already done. */
    @Synchronized
    fun set(result: V): Boolean {
        if (value != null) return false
        value = result
        return true
    }

    /** The state of a cancelled future. */
    class CancelledState(val wasInterrupted: Boolean)
}
