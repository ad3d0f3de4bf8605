package app.cache.di

import app.support.ComposeHelpers
import context.AndroidContextHolder

/**
 * AndroidContextHolder is the type CacheRepositoryDefinition requests from the scope for its
 * interceptor.
 */
object CacheFactoryDefinition : Function2<xu.a_2, uu.a_2, Any> {
    override fun invoke(scope: xu.a_2, params: uu.a_2): Any = AndroidContextHolder(ComposeHelpers.resolveContext(scope))
}
