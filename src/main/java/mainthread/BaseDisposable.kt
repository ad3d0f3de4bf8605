package mainthread

import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A disposable tied to a view, created on the main thread; disposed tells whether it was disposed.
 */
abstract class BaseDisposable : Disposable {
    val disposed = AtomicBoolean()

    override fun isDisposed(): Boolean = disposed.get()

    override fun dispose() {
        disposed.set(true)
    }
}
