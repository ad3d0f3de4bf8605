/*
 * Builds the Koin module for the reset feature: CoursesViewModel and ProgressViewModel as
 * factories, ResetHandler and ResetRepository as singletons. The definitions chain:
 * CoursesViewModel needs a ResetHandler, which needs a ResetRepository, built as
 * ResetRepositoryImpl by RepositoryDefinition. The file-level suppression lets this code reach
 * Koin's internal Module members _createdAtStart and eagerInstances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.di10

import dsl.commonUtilsModule
import app.adapters.ListAdapters
import helpers.StringUtils
import resetdata.ResetRepository
import kotlin.Function1
import viewmodel.CoursesViewModel
import viewmodel.ProgressViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import reset.ResetHandler
import org.koin.core.module.Module
import welvefen.KoinRegistry

object RepositoryModule {

    val repositoryModule = commonUtilsModule(RepositoryModuleDefinition)

    private object RepositoryModuleDefinition : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            val rootQualifier = KoinRegistry.rootQualifier
            // Kind.Factory makes Koin create a fresh view model on every request.
            val coursesFactory = StringUtils.registerFactory(
                BeanDefinition(rootQualifier, CoursesViewModel::class, null, CoursesViewModelDefinition, Kind.Factory, emptyList()),
                module
            )
            KoinDefinition(module, coursesFactory)
            val progressFactory = StringUtils.registerFactory(
                BeanDefinition(rootQualifier, ProgressViewModel::class, null, ProgressViewModelDefinition, Kind.Factory, emptyList()),
                module
            )
            KoinDefinition(module, progressFactory)
            // Kind.Singleton means one ResetHandler is shared by every view model that receives
            // it.
            val resetHandlerFactory = ListAdapters.registerSingle(
                BeanDefinition(rootQualifier, ResetHandler::class, null, DataSourceDefinition, Kind.Singleton, emptyList()),
                module
            )
            // Read once and applied to both singletons below, so they are either both created
            // eagerly or both on first use.
            val createdAtStart = module._createdAtStart
            // Singletons created at start are also queued for eager creation
            if (createdAtStart) {
                module.eagerInstances.add(resetHandlerFactory)
            }
            KoinDefinition(module, resetHandlerFactory)
            // Registered under ResetRepository, so injecting that type yields the
            // ResetRepositoryImpl from RepositoryDefinition.
            val repositoryFactory = ListAdapters.registerSingle(
                BeanDefinition(rootQualifier, ResetRepository::class, null, RepositoryDefinition, Kind.Singleton, emptyList()),
                module
            )
            if (createdAtStart) {
                module.eagerInstances.add(repositoryFactory)
            }
            KoinDefinition(module, repositoryFactory)
        }
    }
}
