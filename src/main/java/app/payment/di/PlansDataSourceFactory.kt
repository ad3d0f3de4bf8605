package app.payment.di

import app.billing.mapper.CardTypeMapper
import app.mapping.MediumMapperDefaults
import app.mapping.PaymentMethodMapper
import app.mapping.ProviderMapperDefaults
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PlansDataSourceFactory: Function2<Scope, ParametersHolder, PaymentMethodMapper?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentMethodMapper {
        // Named arguments let mediumMapperDefaults come before providerMapperDefaults regardless
        // of the constructor's order. PaymentGatewaysInteractorFactory requests the result.
        return PaymentMethodMapper(
            cardTypeMapper = scope.get(CardTypeMapper::class, null, null),
            mediumMapperDefaults = scope.get(MediumMapperDefaults::class, null, null),
            providerMapperDefaults = scope.get(ProviderMapperDefaults::class, null, null)
        )
    }
}
