/*
 * Koin definition that builds OrderDataMapper from the scope's OrderStateMapper and
 * PaymentTypeMapper, the types CartStorageProvider and CartValidatorProvider create without
 * dependencies.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.mapper.OrderDataMapper
import payment.mapper.OrderStateMapper
import payment.mapper.PaymentTypeMapper

object CartTotalsProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return OrderDataMapper(
            orderStateMapper = scope.get<OrderStateMapper>(),
            itemTypeToDataMapper = scope.get<PaymentTypeMapper>(),
        )
    }
}
