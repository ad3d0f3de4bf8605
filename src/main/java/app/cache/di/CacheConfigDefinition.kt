package app.cache.di

import app.support.ComposeHelpers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes the context from the scope rather than from params, which are never read.
 */
object CacheConfigDefinition : Function2<Scope, ParametersHolder, Any> {
    // Builds the interceptor from its builder's context, leaving every other argument at its default
    override fun invoke(scope: Scope, params: ParametersHolder): Any = n4.a_2(n4.a_2.a_3(ComposeHelpers.resolveContext(scope)).a)
}
