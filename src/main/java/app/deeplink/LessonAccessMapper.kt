/*
 * Turns the Unit from LessonLaunchMapper into true.
 */
package app.deeplink

import io.reactivex.rxjava3.functions.Function

internal object LessonAccessMapper : Function<Unit, Boolean> {
    override fun apply(unit: Unit): Boolean = true
}
