/*
 * Koin factory lambda that builds a RelativeDateFormatter from the context resolved out of the
 * given scope; the parameters holder is not read.
 */
package app.di14

import app.context.resolveContext
import app.util3.RelativeDateFormatter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProvideCourseCacheFactory = {
        scope: Scope, it: ParametersHolder ->
    RelativeDateFormatter(scope.resolveContext())
}
