/*
 * Builds a UserUseCase, resolving both constructor arguments by their declared types from the
 * supplied Koin scope.
 */
package app.injection2

import app.auth.forms.UserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TokenRepositoryFactory : (Scope, ParametersHolder) -> UserUseCase {
    override fun invoke(p1: Scope, p2: ParametersHolder): UserUseCase {
        return UserUseCase(p1.get(), p1.get())
    }
}
