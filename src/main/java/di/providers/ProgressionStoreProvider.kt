/*
 * Koin definition function that ignores scope and parameters and returns a new UuidProvider on
 * each call.
 */
package di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.util.uuid.UuidProvider

object ProgressionStoreProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        UuidProvider()
}
