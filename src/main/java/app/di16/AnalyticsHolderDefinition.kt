/*
 * Koin definition that builds an AnalyticsHolder by resolving its event tracker from the scope,
 * ignoring the parameters holder.
 */
package app.di16

import app.analytics6.AnalyticsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalyticsHolderDefinition : Function2<Scope, ParametersHolder, AnalyticsHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AnalyticsHolder =
        AnalyticsHolder(
            eventTracker = p1.get()
        )
}
