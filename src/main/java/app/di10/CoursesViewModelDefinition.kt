package app.di10

import functions.Function2
import viewmodel.CoursesViewModel
import reset.ResetHandler
import parameter.ParametersHolder
import scope.Scope

/**
 * Builds a fresh CoursesViewModel on every call and resolves its ResetHandler from the scope.
 */
object CoursesViewModelDefinition : Function2<Scope, ParametersHolder, CoursesViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        CoursesViewModel(scope.get(null, ResetHandler::class, null))
}
