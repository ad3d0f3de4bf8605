/*
 * Koin definition function that builds a ProgressViewModel from a ResetAction and an ItemLoader,
 * each resolved by class with no qualifier; the parameters are not read, so values passed at
 * injection time have no effect.
 */
package app.di10

import kotlin.Function2
import viewmodel.ProgressViewModel
import app.domain.usecase.ItemLoader
import reset.ResetAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProgressViewModelDefinition : Function2<Scope, ParametersHolder, ProgressViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        ProgressViewModel(
            scope.get(ResetAction::class, null, null),
            scope.get(ItemLoader::class, null, null)
        )
}
