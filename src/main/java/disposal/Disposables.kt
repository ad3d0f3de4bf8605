package disposal

import io.reactivex.rxjava3.disposables.Disposable

/** Disposes this subscription unless it already is. */
fun Disposable.safeDispose() {
    if (!isDisposed) dispose()
}
