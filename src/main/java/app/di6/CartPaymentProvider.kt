/*
 * Koin definition that builds a new OrderRepositoryImpl on each call, backed by the KeyValueCache
 * resolved from the scope.
 */
package app.di6

import app.cache.KeyValueCache
import app.orders.OrderRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CartPaymentProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return OrderRepositoryImpl(
            cache = scope.get<KeyValueCache<Any>>()
        )
    }
}
