/*
 * Builds the Koin module that registers StatisticsViewModel as a factory, so each request creates
 * a new instance through StatisticsViewModelDefinition.
 */
package app.di10

import dsl.commonUtilsModule
import helpers.StringUtils
import kotlin.Function1
import viewmodel.StatisticsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import welvefen.KoinRegistry

object CoursesModule {

    /**
     * commonUtilsModule receives CoursesModuleDefinition, a function that fills the Module it is
     * handed.
     */
    val coursesModule = commonUtilsModule(CoursesModuleDefinition)

    private object CoursesModuleDefinition : Function1<Module, Unit> {
        override fun invoke(module: Module) {
            val rootQualifier = KoinRegistry.rootQualifier
            // Root-scoped, with no qualifier and no secondary types, so it is bound under
            // StatisticsViewModel alone.
            val statisticsFactory = StringUtils.registerFactory(
                BeanDefinition(rootQualifier, StatisticsViewModel::class, null, StatisticsViewModelDefinition, Kind.Factory, emptyList()),
                module
            )
            KoinDefinition(module, statisticsFactory)
        }
    }
}
