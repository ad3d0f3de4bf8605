/*
 * Builds a FetchPurchaseUseCase from an ErrorMapper, a SavedItemsRepository and a
 * UserPlusRepository resolved from the scope; unlike SavePurchaseUseCase, it takes no Logger2.
 */
package app.di20

import app.purchase2.FetchPurchaseUseCase
import apierror.ErrorMapper
import data.repository.SavedItemsRepository
import app.util.supplier.UserPlusRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryI: Function2<Scope, ParametersHolder, FetchPurchaseUseCase> {
  override fun invoke(p1: Scope, p2: ParametersHolder): FetchPurchaseUseCase =
      FetchPurchaseUseCase(p1.get<ErrorMapper>(), p1.get<SavedItemsRepository>(),
      p1.get<UserPlusRepository>())
}
