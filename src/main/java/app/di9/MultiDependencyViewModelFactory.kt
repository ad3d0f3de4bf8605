/*
 * Creates the main view model by resolving each of its five collaborators from the scope by
 * parameter type; the viewModel DSL calls it whenever a new instance is needed, so each call
 * repeats these lookups.
 */
package app.di9

import app.viewmodel4.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MultiDependencyViewModelFactory : Function2<Scope, ParametersHolder, MainViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): app.viewmodel4.MainViewModel {
        return MainViewModel(session = scope.get(), handleTransactionsInconsistencies = scope.get(), logger = scope.get(),
            mainTracking = scope.get(), deepLinkHandler = scope.get())
    }
}
