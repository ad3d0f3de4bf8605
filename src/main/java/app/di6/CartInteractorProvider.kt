/*
 * Koin definition that assembles ApolloOrderDataSource from the Apollo client, a qualified
 * CartService, three payment mappers, the JsonConfig error parser and the currency store, all
 * resolved from the scope.
 */
package app.di6

import json.JsonConfig
import app.storage4.CountryCurrencyStore
import checkout.order.ApolloOrderDataSource
import com.apollographql.apollo3.ApolloClient as ApiClient
import org.dalririx.payments.cart.data.service.CartService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import payment.mapper.OrderDataMapper
import payment.mapper.OrderStateHolder
import payment.mapper.PaymentMappers

object CartInteractorProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ApolloOrderDataSource(
            apolloClient = scope.get<ApiClient>(),
            cartService = scope.get<CartService>(
                qualifier = CartModuleDefinition.CART_SERVICE
            ),
            orderArgumentToDataMapper = scope.get<OrderDataMapper>(),
            orderDataToDomainMapper = scope.get<OrderStateHolder>(),
            completedOrderArgumentsToBodyRequestMapper = scope.get<PaymentMappers>(),
            transactionErrorParser = scope.get<JsonConfig>(),
            currencyStorage = scope.get<CountryCurrencyStore>(),
        )
    }
}
