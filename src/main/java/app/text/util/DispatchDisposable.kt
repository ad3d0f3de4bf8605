package app.text.util

import kotlinx.coroutines.DisposableHandle
import signals.CompletionSignal

/** The handle of a task scheduled after a timeout: disposing it cancels the task through its [signal]. */
class DispatchDisposable(private val signal: CompletionSignal) : DisposableHandle {
    override fun dispose() = signal.complete()
}
