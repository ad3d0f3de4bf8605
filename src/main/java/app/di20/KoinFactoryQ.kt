/*
 * Builds a UseCaseFactoryImpl from five scope-resolved dependencies, passed by position in this
 * order: UserRepository, PurchaseEncoder, PlanRepository, PlanDataSource and TelvaDexRepository.
 * The ParametersHolder is not read.
 */
package app.di20

import app.purchase.usecase.UseCaseFactoryImpl
import domain.user.UserRepository
import app.purchase10.PurchaseEncoder
import app.plan.contract.PlanRepository
import app.plan.contract.PlanDataSource
import app.store.TelvaDexRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryQ: Function2<Scope, ParametersHolder, UseCaseFactoryImpl> {
  override fun invoke(
    p1: Scope,
    p2: ParametersHolder
  ): UseCaseFactoryImpl = UseCaseFactoryImpl(p1.get<UserRepository>(), p1.get<PurchaseEncoder>(),
      p1.get<PlanRepository>(), p1.get<PlanDataSource>(), p1.get<TelvaDexRepository>())
}
