/*
 * Internal Koin definition function that combines the scope's ProviderMapperDefaults and
 * MediumMapperDefaults into a ProviderMediumMapper, passing both by parameter name.
 */
package app.payment.di

import app.mapping.MediumMapperDefaults
import app.mapping.ProviderMapperDefaults
import app.mapping.ProviderMediumMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlansRepositoryFactory: Function2<Scope, ParametersHolder, ProviderMediumMapper?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProviderMediumMapper {
        // Both lookups are unqualified, so the default definitions of the two mapper types are
        // used.
        return ProviderMediumMapper(
            providerResponseToDomainMapper = scope.get(ProviderMapperDefaults::class, null, null),
            mediumResponseToMediumTypeMapper = scope.get(MediumMapperDefaults::class, null, null)
        )
    }
}
