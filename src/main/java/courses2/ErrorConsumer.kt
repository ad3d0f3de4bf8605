package courses2

import rx.Consumer

/**
 * Any Throwable passed here is dropped, without logging or rethrowing.
 */
object ErrorConsumer : Consumer<Throwable> {
    override fun accept(thr: Throwable) {
        // Errors are ignored.
    }
}
