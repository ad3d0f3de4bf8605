/*
 * Creates a RecoverPasswordViewModel, resolving both of its constructor arguments from the
 * supplied Koin scope by type.
 */
package app.injection2

import auth3.RecoverPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OrderViewModelFactory : (Scope, ParametersHolder) -> RecoverPasswordViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): RecoverPasswordViewModel {
        return RecoverPasswordViewModel(p1.get(), p1.get())
    }
}
