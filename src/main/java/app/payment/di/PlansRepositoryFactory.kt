package app.payment.di

import app.mapping.MediumMapperDefaults
import app.mapping.ProviderMapperDefaults
import app.mapping.ProviderMediumMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlansRepositoryFactory: Function2<Scope, ParametersHolder, ProviderMediumMapper?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProviderMediumMapper {
        // Builds ProviderMediumMapper, requested by PaymentGatewaysInteractorFactory, from the
        // defaults objects built by PlansCacheFactory and PlansLocalSourceFactory.
        return ProviderMediumMapper(
            providerMapperDefaults = scope.get(ProviderMapperDefaults::class, null, null),
            mediumMapperDefaults = scope.get(MediumMapperDefaults::class, null, null)
        )
    }
}
