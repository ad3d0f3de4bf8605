/*
 * Builds the deep-link view model with its handler resolved from the scope; the handler type must
 * be bound or creation throws.
 */
package app.di9

import app.viewmodel4.DeepLinkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleDependencyViewModelFactory : Function2<Scope, ParametersHolder, DeepLinkViewModel> {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): app.viewmodel4.DeepLinkViewModel {
        return DeepLinkViewModel(deepLinkHandler = scope.get())
    }
}
