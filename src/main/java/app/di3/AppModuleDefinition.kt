/*
 * Registers four root-scope singletons in the given Koin module: ContentRepository,
 * ProgressRepository, ItemsSource and DataSource, each built by its own definition object. Each
 * bean is keyed by the class named in its BeanDefinition, not by the class its factory returns. So
 * ItemsSource resolves to a CertificatesRepository and DataSource to an ApolloDataSource.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.di3

import app.adapters.ListAdapters
import app.remote.DataSource
import app.repositories.ContentRepository
import app.repositories.ProgressRepository
import kotlin.reflect.KClass
import shared.items.ItemsSource
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

object AppModuleDefinition : (Module) -> Unit
{
    override fun invoke(mod: Module)
    {
        // Each definition is a root-scope singleton, queued for eager creation when the module asks for it.
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val kind = Kind.Singleton
        // With no secondary types, each bean can be found only by its primary class.
        val secondaryTypes = emptyList<KClass<*>>()
        // This is read once from the module. When true, all four beans are queued for eager
        // creation.
        val createdAtStart = mod._createdAtStart

        // Each entry follows the same order: register, queue it for start-up when eager, then pass
        // it to KoinDefinition. Keep that order for new entries.
        val contentRepository = ListAdapters.register(BeanDefinition(rootQualifier, ContentRepository::class, null, ContentRepositoryDefinition, kind, secondaryTypes), mod)
        if (createdAtStart) {
            mod.eagerInstances.add(contentRepository)
        }
        KoinDefinition(mod, contentRepository)

        val progressRepository = ListAdapters.register(BeanDefinition(rootQualifier, ProgressRepository::class, null, ProgressRepositoryDefinition, kind, secondaryTypes), mod)
        if (createdAtStart) {
            mod.eagerInstances.add(progressRepository)
        }
        KoinDefinition(mod, progressRepository)

        // ProgressRepository gets its ItemsSource from this entry, which in turn needs the
        // DataSource registered below.
        val itemsSource = ListAdapters.register(BeanDefinition(rootQualifier, ItemsSource::class, null, CertificateDefinition, kind, secondaryTypes), mod)
        if (createdAtStart) {
            mod.eagerInstances.add(itemsSource)
        }
        KoinDefinition(mod, itemsSource)

        val dataSource = ListAdapters.register(BeanDefinition(rootQualifier, DataSource::class, null, TopicSettingsDefinition, kind, secondaryTypes), mod)
        if (createdAtStart) {
            mod.eagerInstances.add(dataSource)
        }
        KoinDefinition(mod, dataSource)
    }
}
