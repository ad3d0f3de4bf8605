/*
 * Creates a RemoteConfigHolder around the remote config manager looked up in the Koin scope by
 * type; the passed parameters are not used.
 */
package di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.util.supplier.RemoteConfigHolder

object ProgressionUseCaseProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        RemoteConfigHolder(
            remoteConfigManager = scope.get()
        )
}
