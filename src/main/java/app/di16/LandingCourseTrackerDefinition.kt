/*
 * Builds a LandingCourseTracker around a tracker resolved from the Koin scope, and ignores the
 * parameters holder.
 */
package app.di16

import app.tracking.LandingCourseTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LandingCourseTrackerDefinition : Function2<Scope, ParametersHolder, LandingCourseTracker> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LandingCourseTracker =
        LandingCourseTracker(
            tracker = p1.get()
        )
}
