package di.modules

import app.topic.StatusViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds StatusViewModel; each argument is resolved by its type from the scope.
 */
class StatusViewModelDefinition : Function2<Scope, ParametersHolder, StatusViewModel> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder,
    ): StatusViewModel = StatusViewModel()
}
