/*
 * Creates an ItemListBuilder for Koin from the scope's ResourceProvider and RelativeDateFormatter,
 * with no qualifier or parameters; AppModules registers it as the singleton's definition.
 */
package di.modules2

import app.util3.RelativeDateFormatter
import orders.ItemListBuilder
import app.resources.ResourceProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ItemListBuilderFactory : (Scope, ParametersHolder) -> ItemListBuilder {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ItemListBuilder {
        return ItemListBuilder(
            scope.get(ResourceProvider::class, null, null),
            scope.get(RelativeDateFormatter::class, null, null)
        )
    }
}
