/*
 * Declares a Koin module whose view-model definition builds ProactiveRatingsViewModel, resolving
 * both constructor arguments from the container.
 */
package di4

import app.ratings.ProactiveRatingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

object ModuleHolder {
    val module: Module = module {
        viewModel {
            ProactiveRatingsViewModel(get(), get())
        }
    }
}
