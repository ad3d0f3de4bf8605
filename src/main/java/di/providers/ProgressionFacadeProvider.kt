/*
 * Creates a ViewModelHolder whose user source, settings store and key-value storage are each
 * resolved from the Koin scope by type, with no qualifiers.
 */
package di.providers

import holders.ViewModelHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProgressionFacadeProvider : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any? =
        ViewModelHolder(
            userSource = scope.get(),
            settingsStore = scope.get(),
            keyValueStorage = scope.get()
        )
}
