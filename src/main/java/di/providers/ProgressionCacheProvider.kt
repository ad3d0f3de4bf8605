/*
 * Koin definition function that ignores scope and parameters and returns a new UserGiftMapper on
 * each call.
 */
package di.providers

import mappers.UserGiftMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProgressionCacheProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        UserGiftMapper()
}
