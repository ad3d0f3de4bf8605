/*
 * Creates a UserGiftsViewModel for Koin by resolving its five constructor dependencies from the
 * scope, each unqualified and without parameters, so the incoming ParametersHolder goes unused.
 * ItemListBuilder comes from the singleton AppModules registers, and a scope lacking any of these
 * types makes the lookup throw.
 */
package di.modules2

import app.credits2.ProPlusEligibilityUseCase
import plus.gifts.UserGiftsViewModel
import orders.ItemListBuilder
import app.util.supplier.UserPlusRepository
import app.util.supplier.UserRepositoryWithErrors
import app.domain.usecase.ItemLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainViewModelFactory : (Scope, ParametersHolder) -> UserGiftsViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): UserGiftsViewModel {
        return UserGiftsViewModel(
            scope.get(UserRepositoryWithErrors::class, null, null),
            scope.get(UserPlusRepository::class, null, null),
            scope.get(ProPlusEligibilityUseCase::class, null, null),
            scope.get(ItemListBuilder::class, null, null),
            scope.get(ItemLoader::class, null, null)
        )
    }
}
