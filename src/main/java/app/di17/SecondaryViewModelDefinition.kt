package app.di17

import app.logging2.Logger2
import app.plus.subscription.PlusSubscriptionVideoViewModel
import domain.subscription.SubscriptionCheckUseCase
import uu.ParametersHolder
import xu.Scope

/**
 * Private constructor: Instance is the only instance, used as the Factory definition for the video
 * view model.
 */
class SecondaryViewModelDefinition private constructor() : Function2<Scope, ParametersHolder, PlusSubscriptionVideoViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlusSubscriptionVideoViewModel {
        return PlusSubscriptionVideoViewModel(
            scope.a(null, SubscriptionCheckUseCase::class, null),
            scope.a(null, Logger2::class, null)
        )
    }
    companion object {
        val Instance: SecondaryViewModelDefinition = SecondaryViewModelDefinition()
    }
}
