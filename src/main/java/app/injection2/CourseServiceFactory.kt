/*
 * Koin definition that builds a UserRepositoryImpl from the container's SessionManager,
 * UserSessionStore and app.auth.AuthRepository. It ignores the call parameters, and the module
 * registers it as UserRepository.
 */
package app.injection2

import app.auth.AuthRepository
import app.auth.UserSessionStore
import app.user.data.UserRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import session.auth.SessionManager

object CourseServiceFactory : Function2<Scope, ParametersHolder, UserRepositoryImpl> {
  override fun invoke(
    scope: Scope,
    it: ParametersHolder
  ): UserRepositoryImpl {
    return UserRepositoryImpl(scope.get(SessionManager::class, null, null),
        scope.get(UserSessionStore::class, null, null),
        scope.get(AuthRepository::class, null, null))
  }
}
