/*
 * Internal Koin definition function that returns a new ProviderMapperDefaults from its no-argument
 * constructor each time it is invoked, reading nothing from the scope.
 */
package app.payment.di

import app.mapping.ProviderMapperDefaults
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlansCacheFactory: Function2<Scope, ParametersHolder, ProviderMapperDefaults?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProviderMapperDefaults {
        return ProviderMapperDefaults()
    }
}
