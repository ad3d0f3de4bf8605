/*
 * Builds PurchaseDependencies from a SavedItemsRepository, an ErrorMapper and a PurchaseTracker
 * resolved from the scope, with the repository passed first, unlike in the use-case factories.
 */
package app.di20

import app.purchase2.PurchaseDependencies
import apierror.ErrorMapper
import app.tracking.purchase.PurchaseTracker
import data.repository.SavedItemsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryC: Function2<Scope, ParametersHolder, PurchaseDependencies> {
  override fun invoke(p1: Scope, p2: ParametersHolder): PurchaseDependencies =
      PurchaseDependencies(p1.get<SavedItemsRepository>(), p1.get<ErrorMapper>(),
      p1.get<PurchaseTracker>())
}
