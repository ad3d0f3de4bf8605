/*
 * Builds a PendingTransactionRepository from a LocalStore, a GsonProvider and a
 * PendingTransactionMapper resolved from the scope, so all three need definitions reachable from
 * that scope.
 */
package app.di20

import app.transaction.PendingTransactionRepository
import app.purchase11.GsonProvider
import app.purchase11.PendingTransactionMapper
import app.storage.LocalStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryF: Function2<Scope, ParametersHolder, PendingTransactionRepository> {
  override fun invoke(p1: Scope, p2: ParametersHolder): PendingTransactionRepository =
      PendingTransactionRepository(p1.get<LocalStore>(), p1.get<GsonProvider>(),
      p1.get<PendingTransactionMapper>())
}
