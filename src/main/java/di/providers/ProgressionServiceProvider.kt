/*
 * Builds SettingsStoreImpl from five positional dependencies, each resolved from the Koin scope by
 * the type inferred for its constructor slot, so argument order matters.
 */
package di.providers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.settings2.SettingsStoreImpl

object ProgressionServiceProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        SettingsStoreImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
