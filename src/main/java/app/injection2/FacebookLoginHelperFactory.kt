/*
 * Constructs a FacebookLoginProviderImpl, resolving both constructor arguments from the scope by
 * type; the object is visible only inside its module.
 */
package app.injection2

import app.auth.FacebookLoginProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FacebookLoginHelperFactory : (Scope, ParametersHolder) -> FacebookLoginProviderImpl {
    override fun invoke(p1: Scope, p2: ParametersHolder): FacebookLoginProviderImpl {
        return FacebookLoginProviderImpl(p1.get(), p1.get())
    }
}
