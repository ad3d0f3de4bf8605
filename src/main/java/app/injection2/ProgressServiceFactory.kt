/*
 * Koin definition that builds app.user.data.AuthRepositoryImpl from SessionManager,
 * FacebookLoginProvider and app.auth.AuthRepository, which are two distinct AuthRepository types.
 * Each lookup passes no qualifier and no parameters.
 */
package app.injection2

import app.auth.AuthRepository
import app.auth.FacebookLoginProvider
import app.user.data.AuthRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.auth.SessionManager

object ProgressServiceFactory : Function2<Scope, ParametersHolder, AuthRepositoryImpl> {
  override fun invoke(
    scope: Scope,
    it: ParametersHolder
  ): AuthRepositoryImpl {
    return AuthRepositoryImpl(scope.get(SessionManager::class, null, null),
        scope.get(FacebookLoginProvider::class, null, null),
        scope.get(AuthRepository::class, null, null))
  }
}
