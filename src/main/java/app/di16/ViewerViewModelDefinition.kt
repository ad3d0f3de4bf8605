/*
 * Creates a ViewerViewModel with no constructor arguments, using neither the scope nor the
 * parameters.
 */
package app.di16

import fullscreen.viewer.ViewerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewerViewModelDefinition : Function2<Scope, ParametersHolder, ViewerViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ViewerViewModel =
        ViewerViewModel()
}
