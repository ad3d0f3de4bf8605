package signals

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Cancellable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A one-shot cancellation handle for a scheduled task: the first [complete] (or [cancel],
 * [dispose]) marks it cancelled and runs [onCancel], which releases what the task was scheduled
 * on; later calls do nothing.
 */
class CompletionSignal(private val onCancel: Runnable) : Cancellable, Disposable {
    private val cancelled = AtomicBoolean(false)

    fun isCancelled(): Boolean = cancelled.get()

    fun complete() {
        if (cancelled.compareAndSet(false, true)) {
            onCancel.run()
        }
    }

    override fun cancel() = complete()

    override fun dispose() = complete()

    override fun isDisposed(): Boolean = isCancelled()
}
