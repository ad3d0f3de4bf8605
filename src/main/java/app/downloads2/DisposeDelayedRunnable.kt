package app.downloads2

import kotlin.jvm.internal.Ref
import sa.b_2
import ua.a_2

class DisposeDelayedRunnable(private val delayDisposable: Ref.ObjectRef<b_2?>, private val owner: LessonDownloadRepository) : a_2 {
  override fun run() {
    val completable = delayDisposable.element
    completable?.a()
    // Cleared before reconcileStates, so reconciliation runs with updating already off.
    owner.isUpdating = false
    owner.reconcileStates()
  }
}
