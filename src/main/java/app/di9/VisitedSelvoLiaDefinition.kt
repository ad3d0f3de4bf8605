/*
 * Koin definition that ignores its scope and parameters and returns a new VisitedCourseSource,
 * registered as PageStore<*> named "visitedCourse".
 */
package app.di9

import app.persistence.sync.VisitedCourseSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VisitedSelvoLiaDefinition : Function2<Scope, ParametersHolder, VisitedCourseSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): VisitedCourseSource {
        return VisitedCourseSource()
    }
}
