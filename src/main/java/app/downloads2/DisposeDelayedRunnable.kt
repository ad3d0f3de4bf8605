/*
 * Rx action that disposes the delay subscription held in a shared reference, clears the
 * repository's updating flag, and then reconciles its states.
 */
package app.downloads2

import kotlin.jvm.internal.Ref
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action

class DisposeDelayedRunnable(private val delayDisposable: Ref.ObjectRef<Disposable?>, private val owner: LessonDownloadRepository) : Action {
  override fun run() {
    val completable = delayDisposable.element
    completable?.dispose()
    owner.isUpdating = false
    owner.reconcileStates()
  }
}
