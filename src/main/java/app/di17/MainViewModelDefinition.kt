package app.di17

import analytics5.PurchaseEventFactory
import app.domain.usecase.ItemLoader
import app.plus.subscription.PlusSubscriptionViewModel
import app.strings.StringsProviderHolder
import app.util.supplier.UserPlusRepository
import checkout.TierPurchase
import domain.subscription.SubscriptionErrorUseCase
import domain.subscription.SubscriptionUseCase
import domain.subscription.SubscriptionStatusUseCase
import session.auth.SessionManager
import ui.currency.CurrencyFormatter
import ui.currency.CurrencyNameFormatter
import uu.ParametersHolder
import xu.Scope

/**
 * Private constructor: Instance is the only instance, and it is registered as the Factory
 * definition for PlusSubscriptionViewModel.
 */
class MainViewModelDefinition private constructor() : Function2<Scope, ParametersHolder, PlusSubscriptionViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlusSubscriptionViewModel {
        // The argument order must follow the view model's constructor. Every looked-up type needs
        // its own definition in a loaded module, or creation fails.
        return PlusSubscriptionViewModel(
            scope.a(null, SessionManager::class, null),
            scope.a(null, SubscriptionErrorUseCase::class, null),
            scope.a(null, CurrencyFormatter::class, null),
            scope.a(null, CurrencyNameFormatter::class, null),
            scope.a(null, UserPlusRepository::class, null),
            scope.a(null, TierPurchase::class, null),
            scope.a(null, StringsProviderHolder::class, null),
            scope.a(null, PurchaseEventFactory::class, null),
            scope.a(null, SubscriptionUseCase::class, null),
            scope.a(null, SubscriptionStatusUseCase::class, null),
            scope.a(null, ItemLoader::class, null)
        )
    }
    companion object {
        val Instance: MainViewModelDefinition = MainViewModelDefinition()
    }
}
