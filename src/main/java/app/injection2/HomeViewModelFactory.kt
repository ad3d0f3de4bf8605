/*
 * Creates a ResetPasswordViewModel, resolving both of its constructor arguments from the given
 * Koin scope by type.
 */
package app.injection2

import auth3.ResetPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeViewModelFactory : (Scope, ParametersHolder) -> ResetPasswordViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): ResetPasswordViewModel {
        return ResetPasswordViewModel(p1.get(), p1.get())
    }
}
