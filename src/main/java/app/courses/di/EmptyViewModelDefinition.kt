/*
 * Koin definition that returns a new EmptyStateViewModel on each call and reads nothing from the
 * scope.
 */
package app.courses.di

import app.courses.search.EmptyStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyViewModelDefinition : Function2<Scope, ParametersHolder, EmptyStateViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder) = EmptyStateViewModel()
}
