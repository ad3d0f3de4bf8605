/*
 * Koin definition that creates a SignInUseCase from app.user.data.AuthRepository and an
 * ErrorMapper, both resolved unqualified from the given scope.
 */
package app.injection2

import app.auth.forms.SignInUseCase
import app.user.data.AuthRepository
import apierror.ErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SessionServiceFactory : Function2<Scope, ParametersHolder, SignInUseCase> {
  override fun invoke(
    scope: Scope,
    it: ParametersHolder
  ): SignInUseCase {
    return SignInUseCase(scope.get(AuthRepository::class, null, null),
        scope.get(ErrorMapper::class, null, null))
  }
}
