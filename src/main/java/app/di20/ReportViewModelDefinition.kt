/*
 * Builds BasePurchaseViewModel from the pending-purchase use cases (verify, save, fetch pending
 * through PurchaseRecovery, remove) plus CoursesListUseCase, Logger and PurchaseTracker. The
 * module registers the view model as a factory, but the five dependencies it declares are singles,
 * so every new view model shares those same instances.
 */
package app.di20

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.courses6.CoursesListUseCase
import app.logging2.Logger2
import app.logging2.Logger
import app.purchase2.PurchaseRecovery
import app.purchase2.RemovePurchaseUseCase
import app.purchase2.SavePurchaseUseCase
import app.purchase2.VerifyPurchaseUseCase
import app.purchase5.BasePurchaseViewModel
import app.tracking.purchase.PurchaseTracker

val ReportViewModelDefinition: Function2<Scope, ParametersHolder, BasePurchaseViewModel> = {
    scope: Scope, it: ParametersHolder ->
    BasePurchaseViewModel(
        verifyPurchase = scope.get<VerifyPurchaseUseCase>(),
        savePendingPurchase = scope.get<SavePurchaseUseCase>(),
        getPendingPurchases = scope.get<PurchaseRecovery>(),
        removePendingPurchase = scope.get<RemovePurchaseUseCase>(),
        savePurchasedCourses = scope.get<CoursesListUseCase>(),
        logger = scope.get<Logger>(),
        tracker = scope.get<PurchaseTracker>()
    )
}
