/*
 * Fills a Koin module with definitions built directly from BeanDefinition and instance factories
 * at the root scope, which needs the internal-API opt-in and the suppressed visibility checks
 * above. UserGiftsViewModel is a factory made by MainViewModelFactory, so each lookup gets a new
 * instance; ItemListBuilder is a singleton made by ItemListBuilderFactory.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package di.modules2

import plus.gifts.UserGiftsViewModel
import orders.ItemListBuilder
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.module

internal object AppModules {

    val appModule: Module = module {
        val qualifier: StringQualifier = ScopeRegistry.rootScopeQualifier

        // View model: a new instance per request
        val viewModelFactory: FactoryInstanceFactory<UserGiftsViewModel> = FactoryInstanceFactory(
            BeanDefinition(qualifier, UserGiftsViewModel::class, null, MainViewModelFactory, Kind.Factory, emptyList())
        )
        // Indexing the primary type is what lets a lookup by this class find the definition.
        indexPrimaryType(viewModelFactory)
        KoinDefinition(this, viewModelFactory)

        // Item list builder: one shared instance, created eagerly if the module asks for it
        val itemListBuilderFactory: SingleInstanceFactory<ItemListBuilder> = SingleInstanceFactory(
            BeanDefinition(qualifier, ItemListBuilder::class, null, ItemListBuilderFactory, Kind.Singleton, emptyList())
        )
        indexPrimaryType(itemListBuilderFactory)
        // Only when the module is marked createdAtStart does the singleton join the eager list and
        // get built at Koin start.
        if (this._createdAtStart) {
            this.eagerInstances.add(itemListBuilderFactory)
        }
        KoinDefinition(this, itemListBuilderFactory)
    }
}
