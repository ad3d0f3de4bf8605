/*
 * Koin definition function that builds a StatisticsViewModel with no dependencies, ignoring both
 * scope and parameters.
 */
package app.di10

import kotlin.Function2
import viewmodel.StatisticsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object StatisticsViewModelDefinition : Function2<Scope, ParametersHolder, StatisticsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        StatisticsViewModel()
}
