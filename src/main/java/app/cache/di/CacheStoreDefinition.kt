package app.cache.di

import app.cache.repository.CacheRepositoryImpl

/**
 * Wraps the scope's O3.b_2 instance in a CacheRepositoryImpl, and params are ignored.
 */
object CacheStoreDefinition : Function2<xu.a_2, uu.a_2, Any> {
    override fun invoke(scope: xu.a_2, params: uu.a_2): Any = CacheRepositoryImpl(scope.a(null, O3.b_2::class, null))
}
