/*
 * Internal Koin definition function that returns a new MediumMapperDefaults from its no-argument
 * constructor on each invocation, reading nothing from the scope.
 */
package app.payment.di

import app.mapping.MediumMapperDefaults
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlansLocalSourceFactory: Function2<Scope, ParametersHolder, MediumMapperDefaults?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MediumMapperDefaults {
        return MediumMapperDefaults()
    }
}
