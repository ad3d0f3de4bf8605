package app.di9

import app.cache.InMemoryKeyValueCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Star-projected type matches the KeyValueCache<*> registration; each call builds an empty
 * cache.
 */
object CacheDefinition : Function2<Scope, ParametersHolder, InMemoryKeyValueCache<*>> {
    override fun invoke(scope: Scope, params: ParametersHolder): InMemoryKeyValueCache<*> {
        return InMemoryKeyValueCache<Any>()
    }
}
