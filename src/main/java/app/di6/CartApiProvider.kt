package app.di6

import checkout.order.OpenTransactionRealmDataSource
import data.TransactionRepository
import org.dalririx.persistence.persistence.entities.OpenTransactionRealm
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds OpenTransactionRealmDataSource over the TransactionRepository of open transactions resolved from the scope.
 */
object CartApiProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return OpenTransactionRealmDataSource(scope.get<TransactionRepository<OpenTransactionRealm>>())
    }
}
