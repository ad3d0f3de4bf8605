package di.modules2

import app.util3.RelativeDateFormatter
import orders.ItemListBuilder
import app.resources.ResourceProvider

internal object ItemListBuilderFactory : (xu.a_2, uu.a_2) -> ItemListBuilder {
    override fun invoke(scope: xu.a_2, parametersHolder: uu.a_2): ItemListBuilder {
        // Builds a new ItemListBuilder per call; AppModules registers it as a singleton.
        return ItemListBuilder(
            scope.a(null, ResourceProvider::class, null),
            scope.a(null, RelativeDateFormatter::class, null)
        )
    }
}
