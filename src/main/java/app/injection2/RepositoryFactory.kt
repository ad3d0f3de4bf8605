/*
 * Koin definition producing a RegisterWithEmailUseCase from the UserRepository and ErrorMapper
 * held by the container. Because it is registered as a single, the module builds it once and
 * shares it.
 */
package app.injection2

import app.auth.forms.RegisterWithEmailUseCase
import app.user.data.UserRepository
import apierror.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepositoryFactory : Function2<Scope, ParametersHolder, RegisterWithEmailUseCase> {
  override fun invoke(
    scope: Scope,
    it: ParametersHolder
  ): RegisterWithEmailUseCase {
    return RegisterWithEmailUseCase(scope.get(UserRepository::class, null, null),
        scope.get(ErrorMapper::class, null, null))
  }
}
