/*
 * Builds the app's Koin module, with singletons for ItemLoader, RequestFactory and
 * EventStreamRegistry. Each one is made by a factory object that gets the scope and parameters.
 */
package app.di7

import analytics3.EventStreamRegistry
import app.domain.usecase.ItemLoader
import app.network3.RequestFactory
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {

    // Create Koin module
    val appModule = module(moduleDeclaration = AppModuleDefinition)

    /**
     * Given to module() as its declaration, so invoke runs once, when appModule is built.
     */
    object AppModuleDefinition : (Module) -> Unit {

        override fun invoke(module: Module) {
            with(module) {
                // single keeps one instance per Koin application, created on its first request.
                single<ItemLoader> { ProfileRepositoryFactory(this, it) }

                single<RequestFactory> { StoreFactory(this, it) }

                single<EventStreamRegistry> { ResultFactory(this, it) }
            }
        }
    }
}
