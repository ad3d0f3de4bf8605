/*
 * Has the shape of a Koin definition, Scope.(ParametersHolder) -> T, so it can be registered as a
 * factory. Each invoke resolves eight dependencies from the given scope and returns a new view
 * model.
 */
package app.di20

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.courses6.CoursesListUseCase
import app.logging2.Logger
import app.purchase2.PurchaseRecovery
import app.purchase2.RemovePurchaseUseCase
import app.purchase2.SavePurchaseUseCase
import app.purchase2.VerifyPurchaseUseCase
import app.purchase5.PurchaseViewModel
import app.util.supplier.UserPlusRepository
import app.tracking.purchase.PurchaseTracker

/**
 * Builds a fresh PurchaseViewModel from the scope. The parameters are ignored, and every
 * dependency comes from the scope.
 */
object CrashReportController : Function2<Scope, ParametersHolder, PurchaseViewModel> {
    /**
     * The arguments must follow PurchaseViewModel's constructor order. Each get resolves by type
     * alone, so a type missing from the graph makes Koin throw when the view model is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PurchaseViewModel =
        PurchaseViewModel(
            scope.get<VerifyPurchaseUseCase>(),
            scope.get<SavePurchaseUseCase>(),
            scope.get<PurchaseRecovery>(),
            scope.get<RemovePurchaseUseCase>(),
            scope.get<CoursesListUseCase>(),
            scope.get<Logger>(),
            scope.get<PurchaseTracker>(),
            scope.get<UserPlusRepository>()
        )
}
