package app.payment.di

import app.billing.mapper.CardTypeMapper
import app.mapping.MediumMapperDefaults
import app.mapping.PaymentMethodMapper
import app.mapping.ProviderMapperDefaults

object PlansDataSourceFactory: Function2<xu.a_2, uu.a_2, PaymentMethodMapper?> {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): PaymentMethodMapper {
        // Named arguments let mediumMapperDefaults come before providerMapperDefaults regardless
        // of the constructor's order. PaymentGatewaysInteractorFactory requests the result.
        return PaymentMethodMapper(
            cardTypeMapper = scope.a(null, CardTypeMapper::class, null),
            mediumMapperDefaults = scope.a(null, MediumMapperDefaults::class, null),
            providerMapperDefaults = scope.a(null, ProviderMapperDefaults::class, null)
        )
    }
}
