package app.di10

import dsl.commonUtilsModule
import helpers.StringUtils
import functions.Function1
import viewmodel.StatisticsViewModel
import definition.BeanDefinition
import definition.BeanRegistration
import definition.Kind
import modules.KoinModule
import welvefen.KoinRegistry

object CoursesModule {

    val coursesModule = commonUtilsModule(CoursesModuleDefinition)

    /**
     * Declares a single root-scope factory, StatisticsViewModel, with no dependencies. Each lookup
     * builds a fresh one.
     */
    private object CoursesModuleDefinition : Function1<KoinModule, Unit> {
        override fun invoke(module: KoinModule) {
            val rootQualifier = KoinRegistry.rootQualifier
            val statisticsFactory = StringUtils.registerFactory(
                BeanDefinition(rootQualifier, StatisticsViewModel::class, null, StatisticsViewModelDefinition, Kind.Factory, emptyList()),
                module
            )
            BeanRegistration(module, statisticsFactory)
        }
    }
}
