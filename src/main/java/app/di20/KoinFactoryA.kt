/*
 * Builds a SavePurchaseUseCase by resolving an ErrorMapper, a SavedItemsRepository and a Logger2
 * from the scope, in that order; the parameters are not read.
 */
package app.di20

import app.purchase2.SavePurchaseUseCase
import apierror.ErrorMapper
import app.logging2.Logger2
import data.repository.SavedItemsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryA: Function2<Scope, ParametersHolder, SavePurchaseUseCase> {
  override fun invoke(
    p1: Scope,
    p2: ParametersHolder
  ): SavePurchaseUseCase = SavePurchaseUseCase(p1.get<ErrorMapper>(), p1.get<SavedItemsRepository>(),
      p1.get<Logger2>())
}
