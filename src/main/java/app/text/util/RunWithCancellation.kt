package app.text.util

import io.reactivex.rxjava3.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import signals.CompletionSignal

/** [AppUtils.runWithCancellation] for a task whose handle is held as a Disposable (the signal [AppUtils.scheduleTask] made). */
suspend fun runWithCancellation(disposable: Disposable, context: CoroutineContext, task: Runnable) =
    AppUtils.runWithCancellation(disposable as CompletionSignal, context, task)
