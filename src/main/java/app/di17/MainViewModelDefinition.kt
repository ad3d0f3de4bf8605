/*
 * Builds a PlusSubscriptionViewModel from eleven scope lookups each time its factory definition is
 * resolved. Every request therefore gets a new view model, while singleton dependencies such as
 * SubscriptionErrorUseCase, CurrencyFormatter and PurchaseEventFactory are shared across them.
 */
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
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MainViewModelDefinition private constructor() : Function2<Scope, ParametersHolder, PlusSubscriptionViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlusSubscriptionViewModel {
        // Arguments are positional, so their order must follow the constructor's parameters. The
        // params holder is never read, so values passed with the lookup do not reach the view
        // model.
        return PlusSubscriptionViewModel(
            scope.get(SessionManager::class, null, null),
            scope.get(SubscriptionErrorUseCase::class, null, null),
            scope.get(CurrencyFormatter::class, null, null),
            scope.get(CurrencyNameFormatter::class, null, null),
            scope.get(UserPlusRepository::class, null, null),
            scope.get(TierPurchase::class, null, null),
            scope.get(StringsProviderHolder::class, null, null),
            scope.get(PurchaseEventFactory::class, null, null),
            scope.get(SubscriptionUseCase::class, null, null),
            scope.get(SubscriptionStatusUseCase::class, null, null),
            scope.get(ItemLoader::class, null, null)
        )
    }
    companion object {
        val Instance: MainViewModelDefinition = MainViewModelDefinition()
    }
}
