/*
 * Folds over the coroutine context of an emission and compares each element with the context that
 * the owning SafeCollector captured when collection began. Each matching element adds one to the
 * running count. A mismatched element that is not a Job returns Int.MIN_VALUE, and an emission
 * from an unrelated job throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow.internal

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

internal class ContextInvariantCheck(
    private val owner: SafeCollector<*>
) : Lambda<Int>(2), Function2<Int, CoroutineContext.Element, Int> {
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val expectedElement = owner.collectContext[key]
        // For Job, the check walks up through scope coroutines. For example, an emitting
        // ScopeCoroutine whose parent is the expected job passes.
        if (key === Job) {
            val expected = expectedElement as Job?
            var actual: Job? = element as Job
            // Skip scope coroutines to reach the job that actually emitted
            while (actual != null) {
                if (actual === expected || actual !is ScopeCoroutine<*>) break
                actual = actual.parent
            }
            if (actual !== expected) {
                error("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $actual, expected child of $expected.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
            }
            // When there is no expected job, the Job element is not counted.
            return if (expected != null) count + 1 else count
        }

        return if (element === expectedElement) count + 1 else Int.MIN_VALUE
    }
}
