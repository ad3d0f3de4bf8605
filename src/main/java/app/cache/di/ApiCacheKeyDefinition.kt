package app.cache.di

import app.support.ComposeHelpers

/**
 * CacheListDefinition looks up the same OKHTTP_API_CACHE string, so rename both together.
 */
object ApiCacheKeyDefinition : Function2<xu.a_2, uu.a_2, Any> {
    override fun invoke(scope: xu.a_2, params: uu.a_2): Any = NetworkModules.createCache(ComposeHelpers.resolveContext(scope), "OKHTTP_API_CACHE")
}
