package app.cache.di

import app.support.ComposeHelpers

/**
 * Takes the context from the scope rather than from params, which are never read.
 */
object CacheConfigDefinition : Function2<xu.a_2, uu.a_2, Any> {
    // Builds the interceptor from its builder's context, leaving every other argument at its default
    override fun invoke(scope: xu.a_2, params: uu.a_2): Any = n4.a_2(n4.a_2.a_3(ComposeHelpers.resolveContext(scope)).a)
}
