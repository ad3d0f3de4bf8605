/*
 * Koin definition that wraps the scope's OrderStateMapper, the type CartStorageProvider creates,
 * in a new OrderStateHolder on each call.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.mapper.OrderStateHolder
import payment.mapper.OrderStateMapper

object CartItemsProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return OrderStateHolder(
            orderStateMapper = scope.get<OrderStateMapper>()
        )
    }
}
