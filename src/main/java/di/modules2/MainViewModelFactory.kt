package di.modules2

import app.credits2.ProPlusEligibilityUseCase
import plus.gifts.UserGiftsViewModel
import orders.ItemListBuilder
import app.util.supplier.UserPlusRepository
import app.util.supplier.UserRepositoryWithErrors
import app.domain.usecase.ItemLoader

internal object MainViewModelFactory : (xu.a_2, uu.a_2) -> UserGiftsViewModel {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): UserGiftsViewModel {
        // Each dependency is fetched from the scope by class, in UserGiftsViewModel's constructor
        // order.
        return UserGiftsViewModel(
            scope.a(null, UserRepositoryWithErrors::class, null),
            scope.a(null, UserPlusRepository::class, null),
            scope.a(null, ProPlusEligibilityUseCase::class, null),
            scope.a(null, ItemListBuilder::class, null),
            scope.a(null, ItemLoader::class, null)
        )
    }
}
