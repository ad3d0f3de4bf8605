package disposables

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import java.util.concurrent.atomic.AtomicReference

/**
 * A disposable that runs its action once, on the first dispose; handed to an observer that is
 * failed at once, so that it still gets onSubscribe first.
 */
class ErrorNotification(action: Action) : Disposable {
    private val action = AtomicReference(action)

    override fun dispose() {
        action.getAndSet(null)?.run()
    }

    override fun isDisposed(): Boolean = action.get() == null
}
