/*
 * Koin definition function: each invoke returns a newly constructed TranslationHeaderInterceptor,
 * using neither the scope nor the parameters.
 */
package app.cache.di

import app.network2.TranslationHeaderInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin singleton definition for TranslationHeaderInterceptor.
object TranslationHeaderInterceptorFactory : (Scope, ParametersHolder) -> TranslationHeaderInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TranslationHeaderInterceptor {
        return TranslationHeaderInterceptor()
    }
}
