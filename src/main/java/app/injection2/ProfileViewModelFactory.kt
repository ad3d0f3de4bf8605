/*
 * Builds an AccountConfirmationViewModel, resolving its three constructor arguments by their
 * declared types from the given Koin scope, in parameter order.
 */
package app.injection2

import auth3.AccountConfirmationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileViewModelFactory : (Scope, ParametersHolder) -> AccountConfirmationViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): AccountConfirmationViewModel {
        return AccountConfirmationViewModel(p1.get(), p1.get(), p1.get())
    }
}
