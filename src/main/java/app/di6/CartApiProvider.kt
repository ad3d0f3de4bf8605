package app.di6

import checkout.order.OpenTransactionRealmDataSource
import data.TransactionStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds OpenTransactionRealmDataSource over the TransactionStore resolved from the scope.
 */
object CartApiProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return OpenTransactionRealmDataSource(scope.get<TransactionStore>())
    }
}
