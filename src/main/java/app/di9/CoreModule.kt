/*
 * Groups the main view model and the tracking context singleton into one Koin module, each built
 * by its factory object.
 */
package app.di9

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object CoreModule {
    val module: org.koin.core.module.Module = module {
        viewModel(definition = MultiDependencyViewModelFactory)
        single(definition = MultiDependencySingleFactory)
    }
}
