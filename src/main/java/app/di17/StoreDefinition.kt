/*
 * Creates the StringsProviderHolder singleton around a ResourceProvider resolved from the scope.
 * MainViewModelDefinition then injects this single holder into each PlusSubscriptionViewModel.
 */
package app.di17

import app.resources.ResourceProvider
import app.strings.StringsProviderHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StoreDefinition private constructor() : Function2<Scope, ParametersHolder, StringsProviderHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): StringsProviderHolder {
        return StringsProviderHolder(
            scope.get(ResourceProvider::class, null, null)
        )
    }
    companion object {
        val Instance: StoreDefinition = StoreDefinition()
    }
}
