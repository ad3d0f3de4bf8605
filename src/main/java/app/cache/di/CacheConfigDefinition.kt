package app.cache.di

import app.interceptor.ContextInterceptor
import app.support.ComposeHelpers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes the context from the scope rather than from params, which are never read.
 */
object CacheConfigDefinition : Function2<Scope, ParametersHolder, ContextInterceptor> {
    // Builds the interceptor from its builder's context, leaving every other argument at its default
    override fun invoke(scope: Scope, params: ParametersHolder): ContextInterceptor = ContextInterceptor(ContextInterceptor.ContextHolder(ComposeHelpers.resolveContext(scope)).context)
}
