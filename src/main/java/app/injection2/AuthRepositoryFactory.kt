/*
 * Creates a RegisterUseCase whose two constructor arguments Koin resolves by their declared types
 * from the given scope.
 */
package app.injection2

import app.auth.forms.RegisterUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthRepositoryFactory : (Scope, ParametersHolder) -> RegisterUseCase {
    override fun invoke(p1: Scope, p2: ParametersHolder): RegisterUseCase {
        return RegisterUseCase(p1.get(), p1.get())
    }
}
