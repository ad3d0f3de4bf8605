/*
 * Koin definition that builds a CacheSet from Cache instances looked up by qualifier and from
 * every CacheSet.CacheItem in the scope. Its parameters are ignored.
 */
package app.cache.di

import app.cache.CacheSet
import okhttp3.Cache
import kotlin.collections.listOf
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object CacheListDefinition : Function2<Scope, ParametersHolder, CacheSet> {
    // Gathers the four named caches together with every registered cache item
    override fun invoke(scope: Scope, params: ParametersHolder): CacheSet {
        // The list keeps a fixed order: generic, API, API v2, then new API. The qualifier strings
        // must match the names the caches were registered under. If no CacheItem is registered,
        // getAll yields an empty list.
        return CacheSet(listOf<Cache>(scope.get(Cache::class, StringQualifier("OKHTTP_GENERIC_CACHE"), null), scope.get(Cache::class, StringQualifier("OKHTTP_API_CACHE"), null), scope.get(Cache::class, StringQualifier("OKHTTP_API_V2_CACHE"), null), scope.get(Cache::class, StringQualifier("OKHTTP_NEW_API_CACHE"), null)), scope.getAll(CacheSet.CacheItem::class))
    }
}
