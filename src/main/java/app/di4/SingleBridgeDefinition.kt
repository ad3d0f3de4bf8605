/*
 * Koin definition that creates an AnalyticsHolder, passing it the one dependency resolved from the
 * scope by constructor type.
 */
package app.di4

import app.analytics3.AnalyticsHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleBridgeDefinition : Function2<Scope, ParametersHolder, AnalyticsHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AnalyticsHolder {
        return AnalyticsHolder(p1.get())
    }
}
