/*
 * Koin definition that builds PaymentMappers from the scope's ProviderTypeMapper and
 * MediumTypeMapper, the types that CartPricingProvider and CartSummaryProvider create without
 * arguments.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.mapper.MediumTypeMapper
import payment.mapper.PaymentMappers
import payment.mapper.ProviderTypeMapper

object CartDiscountProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PaymentMappers(
            providerTypeDomainToDataMapper = scope.get<ProviderTypeMapper>(),
            mediumTypeDomainToDataMapper = scope.get<MediumTypeMapper>(),
        )
    }
}
