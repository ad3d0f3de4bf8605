/*
 * Koin definition that builds an AnalyticsTracker from its single dependency, which it looks up in
 * the scope by type.
 */
package app.courses.di

import app.tracking4.AnalyticsTracker
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryDefinition : Function2<Scope, ParametersHolder, AnalyticsTracker> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = AnalyticsTracker(
        p1.get()
    )
}
