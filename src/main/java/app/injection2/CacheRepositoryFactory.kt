/*
 * Builds a SignUpUseCase from two dependencies that Koin looks up by type in the supplied scope.
 */
package app.injection2

import app.auth.forms.SignUpUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheRepositoryFactory : (Scope, ParametersHolder) -> SignUpUseCase {
    override fun invoke(p1: Scope, p2: ParametersHolder): SignUpUseCase {
        return SignUpUseCase(p1.get(), p1.get())
    }
}
