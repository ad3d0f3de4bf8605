/*
 * Builds a SignInViewModel for Koin, resolving all four constructor arguments by their declared
 * types from the given scope.
 */
package app.injection2

import auth3.SignInViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AccountViewModelFactory : (Scope, ParametersHolder) -> SignInViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): SignInViewModel {
        return SignInViewModel(p1.get(), p1.get(), p1.get(), p1.get())
    }
}
