package app.text.util

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.DisposableHandle

/**
 * Runs when a scheduled task is cancelled ([kind] 0): disposes the timeout handle the task was
 * delayed with, when it was delayed at all.
 */
class ScheduleCallback(private val handleRef: Ref.ObjectRef<DisposableHandle>, private val kind: Int) : Runnable {
    override fun run() {
        handleRef.element?.dispose()
    }
}
