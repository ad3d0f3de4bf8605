/*
 * Koin definition that returns a fresh RequestLogFilter from its no-argument constructor. It takes
 * nothing from the scope.
 */
package app.cache.di

import app.logging.RequestLogFilter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CacheKeyProviderDefinition : Function2<Scope, ParametersHolder, RequestLogFilter> {
    override fun invoke(scope: Scope, params: ParametersHolder): RequestLogFilter = RequestLogFilter()
}
