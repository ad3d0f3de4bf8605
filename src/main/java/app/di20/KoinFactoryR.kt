/*
 * Builds a PurchaseViewModel from eight scope-resolved dependencies in constructor order: the
 * verify, save and remove purchase use cases, PurchaseRecovery, CoursesListUseCase, a logger,
 * PurchaseTracker and UserPlusRepository.
 */
package app.di20

import app.purchase2.VerifyPurchaseUseCase
import app.purchase2.SavePurchaseUseCase
import app.purchase2.PurchaseRecovery
import app.purchase2.RemovePurchaseUseCase
import app.courses6.CoursesListUseCase
import app.logging2.Logger2
import app.tracking.purchase.PurchaseTracker
import app.purchase5.PurchaseViewModel
import app.util.supplier.UserPlusRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object KoinFactoryR: Function2<Scope, ParametersHolder, PurchaseViewModel> {
  /**
   * The logger is looked up as logging.Logger, not the imported Logger2, so that type needs its
   * own definition.
   */
  override fun invoke(
    p1: Scope,
    p2: ParametersHolder
  ): PurchaseViewModel = PurchaseViewModel(p1.get<VerifyPurchaseUseCase>(),
      p1.get<SavePurchaseUseCase>(), p1.get<PurchaseRecovery>(), p1.get<RemovePurchaseUseCase>(),
      p1.get<CoursesListUseCase>(), p1.get<logging.Logger>(), p1.get<PurchaseTracker>(), p1.get<UserPlusRepository>())
}
