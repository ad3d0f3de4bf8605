package app.di17

import app.resources.ResourceProvider
import app.strings.StringsProviderHolder
import uu.ParametersHolder
import xu.Scope

/**
 * Builds the StringsProviderHolder singleton from a ResourceProvider. Params are ignored.
 */
class StoreDefinition private constructor() : Function2<Scope, ParametersHolder, StringsProviderHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): StringsProviderHolder {
        return StringsProviderHolder(
            scope.a(null, ResourceProvider::class, null)
        )
    }
    companion object {
        val Instance: StoreDefinition = StoreDefinition()
    }
}
