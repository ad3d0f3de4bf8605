/*
 * Declares a coroutine context, a Unit result handler and a two-argument match check.
 */
package tasks

import kotlin.Unit
import kotlin.coroutines.CoroutineContext

interface TaskHost<R> {
    val context: CoroutineContext

    fun handle(result: Unit)

    fun matches(other: Any?, deepMatch: Any?): Boolean
}
