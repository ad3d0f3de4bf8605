/*
 * Builds a fresh PlusSubscriptionVideoViewModel on each factory lookup. It wires in the shared
 * SubscriptionCheckUseCase singleton and a Logger2 from the scope, so all video view models check
 * subscriptions through one use case instance.
 */
package app.di17

import app.logging2.Logger2
import app.plus.subscription.PlusSubscriptionVideoViewModel
import domain.subscription.SubscriptionCheckUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SecondaryViewModelDefinition private constructor() : Function2<Scope, ParametersHolder, PlusSubscriptionVideoViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlusSubscriptionVideoViewModel {
        return PlusSubscriptionVideoViewModel(
            scope.get(SubscriptionCheckUseCase::class, null, null),
            scope.get(Logger2::class, null, null)
        )
    }
    companion object {
        val Instance: SecondaryViewModelDefinition = SecondaryViewModelDefinition()
    }
}
