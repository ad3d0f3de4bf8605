/*
 * Internal Koin definition that builds app.auth.AuthRepositoryImpl around the container's
 * ApolloClient. The module registers it as app.auth.AuthRepository, which several other factories
 * look up.
 */
package app.injection2

import app.auth.AuthRepositoryImpl
import com.apollographql.apollo3.ApolloClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscriptionServiceFactory : Function2<Scope, ParametersHolder, AuthRepositoryImpl> {
  override fun invoke(
    scope: Scope,
    it: ParametersHolder
  ): AuthRepositoryImpl {
    return AuthRepositoryImpl(scope.get(ApolloClient::class, null, null))
  }
}
