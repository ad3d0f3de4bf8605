package noop

import io.reactivex.rxjava3.functions.Cancellable

/** The handle of a task that was never scheduled (its scope was no longer active): cancelling it has nothing to release. */
enum class NoopCancellable : Cancellable {
    INSTANCE;

    override fun cancel() = Unit
}
