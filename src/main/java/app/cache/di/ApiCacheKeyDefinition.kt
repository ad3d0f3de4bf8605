/*
 * Koin definition that ignores its parameters and passes the scope's resolved context and the name
 * OKHTTP_API_CACHE to NetworkModules.createCache.
 */
package app.cache.di

import app.support.ComposeHelpers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiCacheKeyDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = NetworkModules.createCache(ComposeHelpers.resolveContext(scope), "OKHTTP_API_CACHE")
}
