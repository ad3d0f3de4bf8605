/*
 * Creates an AuthUseCase whose two constructor arguments Koin resolves by type from the given
 * scope.
 */
package app.injection2

import app.auth.forms.AuthUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object UserRepositoryFactory : (Scope, ParametersHolder) -> AuthUseCase {
    override fun invoke(p1: Scope, p2: ParametersHolder): AuthUseCase {
        return AuthUseCase(p1.get(), p1.get())
    }
}
