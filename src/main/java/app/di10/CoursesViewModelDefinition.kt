/*
 * Koin definition function that builds a CoursesViewModel from the ResetHandler resolved from the
 * scope; the call parameters are ignored.
 */
package app.di10

import kotlin.Function2
import viewmodel.CoursesViewModel
import reset.ResetHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoursesViewModelDefinition : Function2<Scope, ParametersHolder, CoursesViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        CoursesViewModel(scope.get(ResetHandler::class, null, null))
}
