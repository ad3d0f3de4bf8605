package app.cache.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GenericCacheDefinition : Function2<Scope, ParametersHolder, Tb.d_2> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Tb.d_2 {
        // The string is both the cache directory name and its Koin qualifier; keep them equal.
        val context = scope.androidContext()
        return createCache(context, "OKHTTP_GENERIC_CACHE")
    }
}
