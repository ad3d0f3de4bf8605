/*
 * Runs a Runnable through runWithCancellation as a suspend function, together with a Disposable
 * and a CoroutineContext fixed at construction.
 */
package app.text.util

import io.reactivex.rxjava3.disposables.Disposable
import kotlin.coroutines.CoroutineContext

class ScheduleTaskFunction(
    @JvmField val disposable: Disposable,
    @JvmField val context: CoroutineContext,
    @JvmField val task: Runnable
): suspend () -> Any?
{
    override suspend fun invoke(): Any? = runWithCancellation(
        disposable, context, task
    )
}
