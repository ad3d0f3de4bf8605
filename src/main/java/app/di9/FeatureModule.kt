/*
 * Registers the deep-link view model, the three onboarding holders and a fixed version record as
 * one Koin module; by default Koin creates each singleton on first request.
 */
package app.di9

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object FeatureModule {
    val module: org.koin.core.module.Module = module {
        viewModel(definition = SingleDependencyViewModelFactory)
        single(definition = WsSingleFactoryA)
        single(definition = WsSingleFactoryB)
        single(definition = WsSingleFactoryC)
        single(definition = VersionInfoSingleFactory)
    }
}
