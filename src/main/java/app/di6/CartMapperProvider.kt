/*
 * Koin definition that builds app.cart.TransactionRepository over the scope's
 * OpenTransactionDataSource; it is not the generic data.TransactionRepository that CartApiProvider
 * resolves.
 */
package app.di6

import app.cart.TransactionRepository
import checkout.order.OpenTransactionDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CartMapperProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return TransactionRepository(scope.get<OpenTransactionDataSource>())
    }
}
