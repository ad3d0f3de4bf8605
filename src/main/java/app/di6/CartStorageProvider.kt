/*
 * Koin definition that creates a new OrderStateMapper with no dependencies; CartItemsProvider and
 * CartTotalsProvider both resolve this type.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.mapper.OrderStateMapper

object CartStorageProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return OrderStateMapper()
    }
}
