/*
 * Builds a CompositeItemRepository by resolving a TransactionSubmitter, a
 * PendingTransactionDataSource and an EventStreamRegistry from the scope; Koin's get throws at
 * creation time if any of them has no definition.
 */
package app.di20

import app.purchase12.CompositeItemRepository
import app.transaction.PendingTransactionDataSource
import app.transaction.TransactionSubmitter
import analytics3.EventStreamRegistry
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryD: Function2<Scope, ParametersHolder, CompositeItemRepository> {
  override fun invoke(p1: Scope, p2: ParametersHolder): CompositeItemRepository =
      CompositeItemRepository(p1.get<TransactionSubmitter>(),
      p1.get<PendingTransactionDataSource>(), p1.get<EventStreamRegistry>())
}
