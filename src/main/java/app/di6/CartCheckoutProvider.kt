/*
 * Koin definition that builds a CartRepository, resolving OrderDataSource from the scope as its
 * remote source and OrderRepository as its cache source.
 */
package app.di6

import app.cart.CartRepository
import app.orders.OrderRepository
import checkout.order.OrderDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CartCheckoutProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return CartRepository(
            cartRemoteDataSource = scope.get<OrderDataSource>(),
            cacheDataSource = scope.get<OrderRepository>()
        )
    }
}
