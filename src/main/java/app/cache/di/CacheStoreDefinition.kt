package app.cache.di

import app.cache.repository.CacheRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.apollographql.apollo3.ApolloClient

/**
 * Wraps the scope's ApolloClient in a CacheRepositoryImpl, and params are ignored.
 */
object CacheStoreDefinition : Function2<Scope, ParametersHolder, CacheRepositoryImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): CacheRepositoryImpl = CacheRepositoryImpl(scope.get(ApolloClient::class, null, null))
}
