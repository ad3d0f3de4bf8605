package app.di10

import functions.Function2
import viewmodel.ProgressViewModel
import app.domain.usecase.ItemLoader
import reset.ResetAction
import parameter.ParametersHolder
import scope.Scope

/**
 * Resolves ResetAction and then ItemLoader, unqualified, in constructor order. This gives a new
 * ProgressViewModel per call.
 */
object ProgressViewModelDefinition : Function2<Scope, ParametersHolder, ProgressViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ProgressViewModel(
            scope.get(null, ResetAction::class, null),
            scope.get(null, ItemLoader::class, null)
        )
}
