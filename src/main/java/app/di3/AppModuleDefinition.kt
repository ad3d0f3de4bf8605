package app.di3

import app.adapters.ListAdapters
import app.remote.DataSource
import app.repositories.ContentRepository
import app.repositories.ProgressRepository
import kotlin.reflect.KClass
import shared.items.ItemsSource

object AppModuleDefinition : (tu.a_2) -> Unit
{
    override fun invoke(mod: tu.a_2)
    {
        // Each definition is a root-scope singleton, queued for eager creation when the module asks for it.
        val rootQualifier = wu.c_2.f
        val kind = pu.c_2.Singleton
        val secondaryTypes = emptyList<KClass<*>>()
        // Read once, so all four definitions share the same eager-start setting.
        val createdAtStart = mod.a

        // Each entry follows the same order: register, queue it for start-up when eager, then pass
        // it to pu.d_2. Keep that order for new entries.
        val contentRepository = ListAdapters.register(pu.a_2(rootQualifier, ContentRepository::class, null, ContentRepositoryDefinition, kind, secondaryTypes), mod)
        if (createdAtStart) {
            mod.c.add(contentRepository)
        }
        pu.d_2(mod, contentRepository)

        val progressRepository = ListAdapters.register(pu.a_2(rootQualifier, ProgressRepository::class, null, ProgressRepositoryDefinition, kind, secondaryTypes), mod)
        if (createdAtStart) {
            mod.c.add(progressRepository)
        }
        pu.d_2(mod, progressRepository)

        val itemsSource = ListAdapters.register(pu.a_2(rootQualifier, ItemsSource::class, null, CertificateDefinition, kind, secondaryTypes), mod)
        if (createdAtStart) {
            mod.c.add(itemsSource)
        }
        pu.d_2(mod, itemsSource)

        val dataSource = ListAdapters.register(pu.a_2(rootQualifier, DataSource::class, null, TopicSettingsDefinition, kind, secondaryTypes), mod)
        if (createdAtStart) {
            mod.c.add(dataSource)
        }
        pu.d_2(mod, dataSource)
    }
}
