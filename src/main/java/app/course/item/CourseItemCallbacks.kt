package app.course.item

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Called once all input connections of a text input session are closed ([kind] 9): cancels the session's
 * coroutine scope, which ends the session.
 */
class CourseItemCallbacks(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (target as CoroutineScope).cancel()
    }
}
