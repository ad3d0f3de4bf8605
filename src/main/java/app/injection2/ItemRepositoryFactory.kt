/*
 * Builds a PasswordResetUseCase, resolving all four constructor arguments from the scope by their
 * declared types, in parameter order.
 */
package app.injection2

import app.auth.forms.PasswordResetUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ItemRepositoryFactory : (Scope, ParametersHolder) -> PasswordResetUseCase {
    override fun invoke(p1: Scope, p2: ParametersHolder): PasswordResetUseCase {
        return PasswordResetUseCase(p1.get(), p1.get(), p1.get(), p1.get())
    }
}
