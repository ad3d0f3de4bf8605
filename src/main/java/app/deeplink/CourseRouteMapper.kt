/*
 * Turns the Unit left by a course-link navigation step into true.
 */
package app.deeplink

import io.reactivex.rxjava3.functions.Function

internal object CourseRouteMapper : Function<Unit, Boolean> {
    override fun apply(unit: Unit): Boolean = true
}
