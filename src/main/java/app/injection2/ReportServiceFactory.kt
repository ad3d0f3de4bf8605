/*
 * Internal Koin definition that makes a UserSessionStoreImpl from the container's KeyValueCache
 * and KeyValueStorage, both resolved unqualified. The ParametersHolder argument is not read.
 */
package app.injection2

import app.auth.UserSessionStoreImpl
import app.cache.KeyValueCache
import app.storage4.KeyValueStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ReportServiceFactory : Function2<Scope, ParametersHolder, UserSessionStoreImpl> {
  override fun invoke(
    scope: Scope,
    it: ParametersHolder
  ): UserSessionStoreImpl {
    return UserSessionStoreImpl(scope.get(KeyValueCache::class,
        null, null),
        scope.get(KeyValueStorage::class, null, null))
  }
}
