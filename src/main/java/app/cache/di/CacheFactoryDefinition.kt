/*
 * Koin definition that wraps the context from ComposeHelpers.resolveContext in a new
 * AndroidContextHolder. Its parameters are ignored.
 */
package app.cache.di

import app.support.ComposeHelpers
import context.AndroidContextHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheFactoryDefinition : Function2<Scope, ParametersHolder, AndroidContextHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): AndroidContextHolder = AndroidContextHolder(ComposeHelpers.resolveContext(scope))
}
