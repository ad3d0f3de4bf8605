/*
 * Koin definition that returns a new CountryCodeInterceptor built with no arguments. It reads
 * neither the scope nor the parameters.
 */
package app.cache.di

import app.network2.CountryCodeInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoOpCacheDefinition : Function2<Scope, ParametersHolder, CountryCodeInterceptor> {
    override fun invoke(scope: Scope, params: ParametersHolder): CountryCodeInterceptor = CountryCodeInterceptor()
}
