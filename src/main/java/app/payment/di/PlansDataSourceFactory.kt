/*
 * Internal Koin definition function that builds a PaymentMethodMapper from three
 * response-to-domain mappers, for card type, medium and provider, each taken unqualified from the
 * scope.
 */
package app.payment.di

import app.billing.mapper.CardTypeMapper
import app.mapping.MediumMapperDefaults
import app.mapping.PaymentMethodMapper
import app.mapping.ProviderMapperDefaults
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlansDataSourceFactory: Function2<Scope, ParametersHolder, PaymentMethodMapper?> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PaymentMethodMapper {
        // Named arguments bind by parameter name, so reordering these three lookups does not
        // change which mapper fills which parameter.
        return PaymentMethodMapper(
            cardTypeResponseToDomainMapper = scope.get(CardTypeMapper::class, null, null),
            mediumResponseToMediumTypeMapper = scope.get(MediumMapperDefaults::class, null, null),
            providerResponseToDomainMapper = scope.get(ProviderMapperDefaults::class, null, null)
        )
    }
}
