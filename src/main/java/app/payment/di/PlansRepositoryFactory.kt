package app.payment.di

import app.mapping.MediumMapperDefaults
import app.mapping.ProviderMapperDefaults
import app.mapping.ProviderMediumMapper

object PlansRepositoryFactory: Function2<xu.a_2, uu.a_2, ProviderMediumMapper?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): ProviderMediumMapper {
        // Builds ProviderMediumMapper, requested by PaymentGatewaysInteractorFactory, from the
        // defaults objects built by PlansCacheFactory and PlansLocalSourceFactory.
        return ProviderMediumMapper(
            providerMapperDefaults = scope.a(null, ProviderMapperDefaults::class, null),
            mediumMapperDefaults = scope.a(null, MediumMapperDefaults::class, null)
        )
    }
}
