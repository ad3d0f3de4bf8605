/*
 * Koin factory lambda returning a new PriceUtils on each call; it reads neither the scope nor the
 * parameters.
 */
package app.di14

import app.util3.PriceUtils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ProvideCourseCacheReader = {
            scope: Scope, it: ParametersHolder ->
        PriceUtils()
    }
