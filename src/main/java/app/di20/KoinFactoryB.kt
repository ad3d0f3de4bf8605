/*
 * Builds a PurchaseRecovery from an ErrorMapper, a SavedItemsRepository and a Logger2 resolved
 * from the given scope; the ParametersHolder argument is ignored.
 */
package app.di20

import app.purchase2.PurchaseRecovery
import apierror.ErrorMapper
import app.logging2.Logger2
import data.repository.SavedItemsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryB: Function2<Scope, ParametersHolder, PurchaseRecovery> {
  override fun invoke(p1: Scope, p2: ParametersHolder): PurchaseRecovery =
      PurchaseRecovery(p1.get<ErrorMapper>(), p1.get<SavedItemsRepository>(), p1.get<Logger2>())
}
