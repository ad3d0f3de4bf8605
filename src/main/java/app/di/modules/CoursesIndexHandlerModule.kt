/*
 * Koin definition that returns a new, dependency-free CoursesIndexHandler on each invocation and
 * ignores both the scope and the parameters.
 */
package app.di.modules

import app.deeplink.CoursesIndexHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CoursesIndexHandlerModule : Function2<Scope, ParametersHolder, CoursesIndexHandler> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CoursesIndexHandler {
        return CoursesIndexHandler()
    }
}
