/*
 * Implements Koin's definition function type; each invocation ignores scope and parameters and
 * returns a new JsonApiAcceptInterceptor.
 */
package app.cache.di

import app.network2.JsonApiAcceptInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin singleton definition for JsonApiAcceptInterceptor.
object JsonApiAcceptInterceptorFactory : (Scope, ParametersHolder) -> JsonApiAcceptInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): JsonApiAcceptInterceptor {
        return JsonApiAcceptInterceptor()
    }
}
