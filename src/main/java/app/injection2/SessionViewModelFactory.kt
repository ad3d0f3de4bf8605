/*
 * Builds a FacebookLoginViewModel, resolving all five constructor arguments from the supplied Koin
 * scope by their declared types.
 */
package app.injection2

import auth3.FacebookLoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionViewModelFactory: (Scope, ParametersHolder) -> FacebookLoginViewModel {
    override fun invoke(p1: Scope, p2: ParametersHolder): FacebookLoginViewModel {
        return FacebookLoginViewModel(p1.get(), p1.get(), p1.get(), p1.get(), p1.get())
    }
}
