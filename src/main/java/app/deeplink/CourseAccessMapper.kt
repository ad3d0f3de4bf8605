/*
 * Maps any upstream value to true, so a link-handling chain reports success.
 */
package app.deeplink

import io.reactivex.rxjava3.functions.Function

internal object CourseAccessMapper : Function<Any, Boolean> {
    override fun apply(unit: Any): Boolean = true
}
