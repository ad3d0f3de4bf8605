/*
 * Creates the generic OkHttp disk cache through createCache, using a directory name equal to the
 * Koin qualifier, which gives cacheDir/OKHTTP_GENERIC_CACHE capped at 5 MiB.
 */
package app.cache.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import okhttp3.Cache
import app.cache.di.NetworkModules.createCache

object GenericCacheDefinition : Function2<Scope, ParametersHolder, Cache> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Cache {
        val context = scope.androidContext()
        return createCache(context, "OKHTTP_GENERIC_CACHE")
    }
}
